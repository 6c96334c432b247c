/*
 * Hosts the shift-creation screen. It reads a CreateShiftParameter from the launching intent,
 * titles the toolbar with the shift's month and day, and shows a CreateDashFragment built from the
 * same parameter. Callers build the intent through LAUNCHER, which stores the parameter under the
 * fragment's EXTRA_CREATE_SHIFT_PARAM key, so the activity and the fragment read it with one
 * shared key. The toolbar's up button is drawn as a close label and acts as back.
 */
package com.brarilio.driverapp.ui.schedule.createdash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.util.DateHelper

class CreateDashActivity : BaseDasherActivity() {

    companion object {

        @JvmField
        val LAUNCHER = Launcher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_dash)

        // If the extra is missing, onCreate returns after inflating the layout, so the screen has
        // no title and no fragment.
        val params = intent.getParcelableExtra<CreateShiftParameter?>(CreateDashFragment.EXTRA_CREATE_SHIFT_PARAM)
            ?: return

        val startDate = params.timeSlotForShift.startDateTime

        // The shift's start date is shown as the toolbar title
        val title = DateHelper.monthAndDayString(startDate.toDate())
        setupToolbar(title = title)

        val createDashFragment = CreateDashFragment.FACTORY.newInstance(params)
        showFragment(createDashFragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return when (id) {
            // The up item, drawn as a close label, goes through onBackPressed rather than up
            // navigation.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar(title: String) {
        // setSupportActionBar has to run before supportActionBar is read below; otherwise that
        // value is null and the title and indicator are never set.
        this.findViewById<Toolbar>(R.id.toolbar).also {
            setSupportActionBar(it)
        }

        supportActionBar?.apply {
            setHomeAsUpIndicator(WordDrawable(themedContext, R.string.close))
            setDisplayHomeAsUpEnabled(true)

            // Set title
            setTitle(title)
        }
    }

    class Launcher {

        /**
         * The parameter is stored under the fragment's key, which is the same key onCreate reads
         * back.
         */
        fun newIntent(context: Context, createShiftParameter: CreateShiftParameter): Intent {

            Logger.warn("CreateDashActivity", "launchActivity")
            return Intent(context, CreateDashActivity::class.java).apply {
                putExtra(CreateDashFragment.EXTRA_CREATE_SHIFT_PARAM, createShiftParameter)
            }
        }
    }
}
