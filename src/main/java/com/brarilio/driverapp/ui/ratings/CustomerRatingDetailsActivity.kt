/*
 * Hosts CustomerRatingDetailsFragment under a toolbar that shows the up arrow. start launches the
 * screen with a plain intent and no options bundle. The system back press and the toolbar
 * navigation icon both go through handleBack, so the two paths always behave the same way.
 */
package com.brarilio.driverapp.ui.ratings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity

class CustomerRatingDetailsActivity : BaseDasherActivity() {

    companion object {

        fun start(context: Context) {
            ContextCompat.startActivity(
                context,
                Intent(context, CustomerRatingDetailsActivity::class.java), null
            )
        }
    }

    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_rating_details)

        // The toolbar must be looked up before setupToolbar runs, because setupToolbar passes this
        // field to setSupportActionBar.
        toolbar = findViewById(R.id.toolbar)

        setupToolbar()

        addFragment(CustomerRatingDetailsFragment.newInstance())
    }

    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        // With zero or one back-stack entries the activity finishes. With more, only the top entry
        // is popped, so three entries become two and the screen stays open.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without this listener, the up arrow enabled above would not route through the same
        // back-stack check as the system back press.
        toolbar?.setNavigationOnClickListener {
            handleBack()
        }
    }
}
