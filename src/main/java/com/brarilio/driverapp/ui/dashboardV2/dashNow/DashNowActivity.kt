/*
 * Hosts the Dash Now screen: it injects its dependencies, obtains a DashboardViewModel, shows an
 * up button in the toolbar and places a DashNowFragment built from the intent extras. Callers
 * build the launching intent with createIntent or buildIntent, which write the extras that the
 * private getters read back. Leaving by the up button or the back button first cancels the view
 * model's Dash Now trace, each with its own reason string.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel
import javax.inject.Inject

class DashNowActivity : AbstractToolbarActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DashboardViewModel>

    /**
     * Stays null until onCreate assigns it; the safe calls in the up and back handlers skip the
     * trace cancel in that case.
     */
    private var viewModel: DashboardViewModel? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel?.cancelDashNowTrace("dash_now_up_button")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        viewModel?.cancelDashNowTrace("dash_now_back_button")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelFactory is lateinit and is filled here, so this must run before the
        // ViewModelProviders call below, or reading it throws
        // UninitializedPropertyAccessException.
        DoorDashApp.getInstance().appComponent.injectDashNowActivity(this)
        super.onCreate(savedInstanceState)
        // Because of the explicit key, only a lookup with this same key in this activity's store
        // returns this instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get("com.brarilio.dasher.ui.dashboardV2.DashboardViewModel", DashboardViewModel::class.java)
        setupToolbar()
        val dashNowFragment =
            DashNowFragment.newInstance(startingPointId, startingPointBusyness, shouldSkipShiftChecklistScreen)
        showFragment(dashNowFragment)
    }

    companion object {

        fun createIntent(
            context: Context,
            startingPointId: Int,
            startingPointBusyness: String,
            shouldSkipShiftChecklistScreen: Boolean
        ): Intent = buildIntent(
            context = context,
            onboardNewVehicle = false,
            startingPointId = startingPointId,
            startingPointBusyness = startingPointBusyness,
            shouldSkipShiftChecklistScreen = shouldSkipShiftChecklistScreen
        )

        /**
         * Each argument becomes one extra; startingPointId, busyness and the skip flag are read
         * back by the getters below.
         */
        fun buildIntent(
            context: Context,
            onboardNewVehicle: Boolean,
            startingPointId: Int,
            startingPointBusyness: String,
            shouldSkipShiftChecklistScreen: Boolean
        ): Intent = Intent(context, DashNowActivity::class.java).apply {
            putExtra("extra_onboard_new_vehicle", onboardNewVehicle)
            putExtra("extra_starting_point_id", startingPointId)
            putExtra("extra_starting_point_busyness", startingPointBusyness)
            putExtra("extra_should_skip_shift_checklist_screen", shouldSkipShiftChecklistScreen)
        }
    }

    /**
     * Read from the intent on every access; a missing extra yields -1 here, an empty string for
     * busyness and false for the skip flag.
     */
    private val startingPointId: Int
        get() = intent.getIntExtra("extra_starting_point_id", -1)

    private val startingPointBusyness: String
        get() = intent.getStringExtra("extra_starting_point_busyness") ?: ""

    private val shouldSkipShiftChecklistScreen: Boolean
        get() = intent.getBooleanExtra("extra_should_skip_shift_checklist_screen", false)

    private fun setupToolbar() {
        // With no action bar, neither the up arrow nor the title is set.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.title_activity_dash_now)
        }
    }

}
