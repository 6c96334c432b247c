/*
 * Hosts one RestRequirementFragment, forwarding the TakeoverScreen that createIntent placed in the
 * launching intent, under a toolbar that shows a close word as its up indicator and has an empty
 * title.
 */
package com.brarilio.driverapp.ui.dashboardV2.restrequirement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.core.models.domain.TakeoverScreen
import com.brarilio.driverapp.ui.BaseDasherActivity

class RestRequirementActivity : BaseDasherActivity() {

    /**
     * Null until onCreate finds it in the inflated layout.
     */
    private var toolbar: Toolbar? = null

    /**
     * Must run after the toolbar is found; called earlier, it would pass null to
     * setSupportActionBar.
     */
    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeAsUpIndicator(WordDrawable(themedContext, R.string.close))
            this?.title = ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rest_requirement)
        toolbar = findViewById(R.id.toolbar)
        setupToolbar()

        // This is null when the intent was not built by createIntent; the fragment then returns
        // early in onViewCreated and binds nothing.
        val takeoverScreen = intent.getParcelableExtra<TakeoverScreen>(ARG_TAKEOVER_SCREEN)
        replaceFragment(RestRequirementFragment.newInstance(takeoverScreen))
    }

    companion object {
        private const val ARG_TAKEOVER_SCREEN = "arg-takeover-screen"

        /**
         * The intent carries only the parcelable screen, under the key that onCreate reads back.
         */
        fun createIntent(context: Context, takeoverScreen: TakeoverScreen) =
            Intent(context, RestRequirementActivity::class.java).apply {
                putExtra(ARG_TAKEOVER_SCREEN, takeoverScreen)
            }
    }
}
