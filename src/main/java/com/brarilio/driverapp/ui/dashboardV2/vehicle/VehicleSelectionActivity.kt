/*
 * Runs the vehicle onboarding and editing flow. onCreate reads the extras set by the three create
 * intent builders and hands them to VehicleSelectionViewModel.initialize. The activity then reacts
 * to the view model's LiveData events by replacing or adding fragments for onboarding, make,
 * model, color and preview, showing toasts, finishing, or starting DashNowActivity. All observers
 * are tied to this activity's lifecycle and registered in onCreate before initialize is called.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity
import javax.inject.Inject

class VehicleSelectionActivity : AbstractToolbarActivity() {

    /**
     * Both factories are injected at the top of onCreate, before super.onCreate.
     */
    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<DashboardViewModel>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VehicleSelectionViewModel>

    private lateinit var viewModel: VehicleSelectionViewModel
    /**
     * Read once from the launching intent (false when the extra is absent) and forwarded unchanged
     * to DashNowActivity.
     */
    private var shouldSkipShiftChecklist = false

    /**
     * Two event styles appear here. Flag events act only when consumeHandledState() returns false.
     * Content events act only when getContentIfNotHandled() yields non-null content.
     * onboardingComplete and finish both lead to openOnboarding.
     */
    private fun observeViewModel() {
        viewModel.onboardingComplete.observe(this, Observer {
            if (!it.consumeHandledState()) {
                openOnboarding()
            }
        })

        // onboardingUpdate and onboardingState both start DashNowActivity with the same arguments
        // and then finish this activity.
        viewModel.onboardingUpdate.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { data ->
                launchDashNowFromLiveData(data)
            }
        })

        viewModel.onboardingState.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { data ->
                launchDashNow(data)
            }
        })

        viewModel.onboardingDone.observe(this, Observer {
            if (!it.consumeHandledState()) {
                openVehicleSelection()
            }
        })

        // This replaces the current fragment with a new make fragment through replaceFragment,
        // while onboardingDone shows the same fragment through addFragment.
        viewModel.selectionCleared.observe(this, Observer {
            if (!it.consumeHandledState()) {
                openShiftChecklist()
            }
        })

        viewModel.makeChanged.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { makeId ->
                openVehicleDetail(makeId)
            }
        })

        viewModel.modelChanged.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { modelId ->
                openVehicleEdit(modelId)
            }
        })

        viewModel.colorSelected.observe(this, Observer {
            if (!it.consumeHandledState()) {
                openVehicleList()
            }
        })

        viewModel.finish.observe(this, Observer {
            if (!it.consumeHandledState()) {
                openOnboarding()
            }
        })

        // The back event closes the whole activity through finishActivity rather than popping a
        // fragment.
        viewModel.back.observe(this, Observer {
            if (!it.consumeHandledState()) {
                finishActivity()
            }
        })

        // addVehicle delegates to the activity's standard back handling.
        viewModel.addVehicle.observe(this, Observer {
            if (!it.consumeHandledState()) {
                onBackPressed()
            }
        })

        viewModel.errorMessage.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { errorMsg ->
                showToast(errorMsg)
            }
        })
    }

    /**
     * Overridden so finishActivity simply calls finish().
     */
    override fun finishActivity() {
        finish()
    }

    /**
     * The model id from modelChanged becomes the color fragment's argument, just as the make id
     * from makeChanged becomes the model fragment's argument.
     */
    private fun openVehicleEdit(modelId: String) {
        addFragment(VehicleColorFragment.newInstance(modelId))
    }

    private fun openVehicleSelection() {
        addFragment(VehicleMakeFragment.newInstance())
    }

    private fun openShiftChecklist() {
        replaceFragment(VehicleMakeFragment.newInstance())
    }

    private fun openVehicleDetail(makeId: String) {
        addFragment(VehicleModelFragment.newInstance(makeId))
    }

    private fun openOnboarding() {
        replaceFragment(OnboardVehicleFragment.newInstance())
    }

    private fun openVehicleList() {
        addFragment(VehiclePreviewFragment.newInstance())
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Takes the starting point and its busyness from the view state and adds the skip flag. It
     * then finishes, so this activity does not remain beneath DashNowActivity.
     */
    private fun launchDashNow(data: VehicleOnboardingViewState) {
        startActivity(
            DashNowActivity.createIntent(
                this,
                data.startingPoint,
                data.startingPointBusyness,
                shouldSkipShiftChecklist
            )
        )
        finish()
    }

    private fun launchDashNowFromLiveData(data: VehicleOnboardingViewState) {
        startActivity(
            DashNowActivity.createIntent(
                this,
                data.startingPoint,
                data.startingPointBusyness,
                shouldSkipShiftChecklist
            )
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so both factories are set before any base-class setup
        // in onCreate runs.
        DoorDashApp.getInstance().appComponent.injectVehicleSelectionActivity(this)
        super.onCreate(savedInstanceState)
        // The action bar is hidden for the whole flow.
        supportActionBar?.hide()

        ViewModelProviders.of(this, parentViewModelFactory)
            .get("com.brarilio.dasher.ui.dashboardV2.DashboardViewModel", DashboardViewModel::class.java)

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(VehicleSelectionViewModel::class.java)

        // Every extra has a default, so each builder leaves the others at their defaults. For
        // example, an intent from createEditIntent(context, true) yields isFromDashboard false,
        // isEditingVehicle true, isReOnboardingVehicle false, startingPointId -1, startingBusyness
        // null and shouldSkipShiftChecklist false.
        val isFromDashboard: Boolean = intent.getBooleanExtra(EXTRA_IS_VEHICLE_ONBOARDING_ENABLED, false)
        val isEditingVehicle: Boolean = intent.getBooleanExtra(EXTRA_EDIT_VEHICLE, false)
        val isReOnboardingVehicle: Boolean = intent.getBooleanExtra(EXTRA_RE_ONBOARD_VEHICLE, false)
        val startingPointId: Int = intent.getIntExtra(EXTRA_STARTING_POINT_ID, -1)
        val startingBusyness: String? = intent.getStringExtra(EXTRA_STARTING_POINT_BUSYNESS)
        shouldSkipShiftChecklist = intent.getBooleanExtra(EXTRA_SHOULD_SKIP_SHIFT_CHECKLIST_SCREEN, false)

        // Observers are attached before initialize, so whatever the view model emits in response
        // is already being watched.
        observeViewModel()

        viewModel.initialize(
            isFromDashboard,
            isEditingVehicle,
            isReOnboardingVehicle,
            startingPointId,
            startingBusyness
        )
    }

    companion object {
        private const val EXTRA_IS_VEHICLE_ONBOARDING_ENABLED = "extra_is_vehicle_onboarding_enabled"
        private const val EXTRA_EDIT_VEHICLE = "extra_edit_vehicle"
        private const val EXTRA_RE_ONBOARD_VEHICLE = "extra_re_onboard_vehicle"
        private const val EXTRA_STARTING_POINT_ID = "extra_starting_point_id"
        private const val EXTRA_STARTING_POINT_BUSYNESS = "extra_starting_point_busyness"
        private const val EXTRA_SHOULD_SKIP_SHIFT_CHECKLIST_SCREEN = "extra_should_skip_shift_checklist_screen"

        /**
         * Sets the four onboarding extras only; the edit and re-onboard flags are absent and read
         * as false in onCreate.
         */
        fun createOnboardingIntent(
            context: Context,
            isFromDashboard: Boolean,
            startingPointId: Int,
            startingPointBusyness: String,
            shouldSkipShiftChecklistScreen: Boolean
        ): Intent = Intent(context, VehicleSelectionActivity::class.java)
            .putExtra(EXTRA_IS_VEHICLE_ONBOARDING_ENABLED, isFromDashboard)
            .putExtra(EXTRA_STARTING_POINT_ID, startingPointId)
            .putExtra(EXTRA_STARTING_POINT_BUSYNESS, startingPointBusyness)
            .putExtra(EXTRA_SHOULD_SKIP_SHIFT_CHECKLIST_SCREEN, shouldSkipShiftChecklistScreen)

        /**
         * Sets only the edit flag; the starting point id then reads as -1 and busyness as null.
         */
        fun createEditIntent(context: Context, isEditingVehicle: Boolean): Intent {
            val intent = Intent(context, VehicleSelectionActivity::class.java)
            intent.putExtra(EXTRA_EDIT_VEHICLE, isEditingVehicle)
            return intent
        }

        /**
         * Sets only the re-onboard flag, leaving every other extra at its onCreate default.
         */
        fun createReOnboardIntent(context: Context, isReOnboardingVehicle: Boolean): Intent {
            val intent = Intent(context, VehicleSelectionActivity::class.java)
            intent.putExtra(EXTRA_RE_ONBOARD_VEHICLE, isReOnboardingVehicle)
            return intent
        }
    }
}
