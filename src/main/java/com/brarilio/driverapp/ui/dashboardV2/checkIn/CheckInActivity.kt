/*
 * Shows a check-in screen for one dash. It takes the dash id from its launch intent, has
 * CheckInViewModel load that dash, then redraws itself from the view model's LiveData streams.
 * Checklist rows go to the injected CheckInAdapter, which calls setConfirmButtonEnabled back to
 * gate the confirm button. One-shot success and loading events close this screen and open
 * MainActivity or OnADashActivity. Dialog callbacks, such as retry and terms acceptance, route
 * back into the view model. Injection must run before the adapter or factory is touched, and the
 * view model must exist before any observer is registered.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.schedule.providers.dialog.ScheduleDialog
import javax.inject.Inject

/**
 * Receives retry callbacks from ScheduleDialog and action callbacks through CheckInActionListener,
 * and forwards each to the view model.
 */
class CheckInActivity : AbstractToolbarActivity(),
    ScheduleDialog.RetryListener,
    CheckInActionListener {

    /**
     * Filled in by the app component in onCreate; reading it before injectCheckInActivity runs
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CheckInViewModel>
    @Inject
    lateinit var adapter: CheckInAdapter

    private lateinit var contentRecycler: RecyclerView

    private lateinit var progressView: View

    private lateinit var unAssignButton: Button
    private lateinit var confirmButton: Button

    private lateinit var covidLinkText: TextView

    private lateinit var viewModel: CheckInViewModel
    /**
     * Assigned only when an upcoming dash arrives; the dropoff-window observer reads it, so that
     * observer must not fire before a dash has been delivered.
     */
    private lateinit var delivery: Delivery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the adapter is attached and before the view model is built, because
        // both use injected fields.
        DoorDashApp.getInstance().appComponent.injectCheckInActivity(this)

        contentRecycler = findViewById(R.id.rv_content)
        unAssignButton = findViewById(R.id.btn_unassign)
        confirmButton = findViewById(R.id.btn_confirm)
        covidLinkText = findViewById(R.id.check_in_covid_link)
        progressView = findViewById(R.id.progress_container)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")
        contentRecycler.layoutManager = LinearLayoutManager(this)
        contentRecycler.adapter = adapter

        val dashId = intent.extras?.getString(DASH_ID)
        // Without an id the screen shows a toast, logs an exception and finishes. It returns
        // before the view model exists, so no observers are ever registered.
        if (dashId == null) {
            Toast.makeText(this, R.string.error_generic_try_again, Toast.LENGTH_SHORT).show()
            val error = IllegalStateException("CheckInActivity cannot be started with a null dashId")
            Logger.logException(error)
            finish()
            return
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CheckInViewModel::class.java)
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        viewModel.loadDash(dashId)

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getCheckInSuccess().observe(this, Observer {
            // Only content equal to true navigates; null or false content leaves the screen open.
            if (it?.contentIfNotHandled == true) {
                MainActivity.startMainActivity(this@CheckInActivity, "CheckInActivity")
                finish()
            }
        })
        viewModel.loadingStateLiveData.observe(this, Observer {
            if (it?.contentIfNotHandled == true) {
                OnADashActivity.start(this@CheckInActivity, "CheckInActivity")
                finish()
            }
        })

        // The list becomes INVISIBLE rather than GONE, so it keeps its space while the progress
        // view covers it, and confirm is blocked during loading.
        viewModel.progress.observe(this, Observer { doShow ->
            if (doShow) {
                contentRecycler.visibility = View.INVISIBLE
                progressView.visibility = View.VISIBLE
                confirmButton.setEnabled(false)
            } else {
                confirmButton.setEnabled(true)
                progressView.visibility = View.GONE
                contentRecycler.visibility = View.VISIBLE
            }
        })

        viewModel.checkInResult.observe(this, Observer {
            it?.contentIfNotHandled?.let { checkInResult ->
                DasherTOSDialog.show(checkInResult, supportFragmentManager)
            }
        })

        viewModel.getNavigateDashId().observe(this, Observer {
            it?.contentIfNotHandled?.let { dashId ->
                ScheduleDialog.show(supportFragmentManager, dashId)
            }
        })

        // Picks one of three checklists: the vehicle-onboarded flag wins over the
        // without-onboarding flag, and the plain checklist is used when neither flag is set.
        viewModel.getCheckInState().observe(this, Observer { eventCheckinState ->
            eventCheckinState.contentIfNotHandled?.let { checkinState ->
                if (checkinState.checkinWithVehicleOnboarded) {
                    adapter.showVehicleChecklist(checkinState.checkinList,
                        ::setConfirmButtonEnabled, checkinState.vehicleInformation, { startVehicleSelection() })
                } else if (checkinState.checkinWithoutVehicleOnboarding) {
                    adapter.showOnboardChecklist(checkinState.checkinList, ::setConfirmButtonEnabled, { startVehicleSelectionAlt() })
                } else {
                    adapter.showChecklist(checkinState.checkinList, ::setConfirmButtonEnabled)
                }
                bindConfirmButton(getString(R.string.dasher_checkin_start_dashing))
                // Confirm starts disabled, and the adapter re-enables it through the
                // setConfirmButtonEnabled callback passed above.
                setConfirmButtonEnabled(enabled = false)
                setActionBarTitle(getString(R.string.dasher_checkin_screen_title_with_vehicle))
            }
        })

        // A null dash skips the delivery and dropoff-window setup but still shows the unassign
        // button, the confirm label and the pre-assign title.
        viewModel.getUpcomingDash().observe(this, Observer { dash ->
            dash?.let {
                delivery = it
                // The delivery is stored before the dropoff window is observed, so the later
                // showDeliveryChecklist call can read it.
                viewModel.observeDropoffWindow()
            }
            bindUnAssignButtonClick()
            bindConfirmButton(getString(R.string.button_confirm))
            setActionBarTitle(getString(R.string.check_in_preassign_screen_title))
        })

        viewModel.errorMessageLiveData.observe(this, Observer { message ->
            message?.let { showErrorDialog(it, null) }
        })

        viewModel.getDropoffWindowOpen().observe(this, Observer { isEarlyAssign10Activated ->
            adapter.showDeliveryChecklist(delivery, isEarlyAssign10Activated)
        })

        viewModel.getDismissEvent().observe(this, Observer { triggerDismiss ->
            triggerDismiss?.let {
                showCovidLink()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Tracks the toolbar up arrow; back-button presses are tracked separately in
            // onBackPressed.
            viewModel.trackDashNowScreenOpen()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        viewModel.trackDashNowScreenView()
        super.onBackPressed()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_check_in
    }

    private fun startVehicleSelection() {
        // Logs a skip through the view model, then opens vehicle selection in edit mode.
        viewModel.vehicleRegistrationSkip()
        startActivity(VehicleSelectionActivity.createEditIntent(this, true))
    }

    private fun startVehicleSelectionAlt() {
        // Logs a registration click, then opens vehicle selection in re-onboard mode.
        viewModel.vehicleRegistrationClick()
        startActivity(VehicleSelectionActivity.createReOnboardIntent(this, true))
    }

    private fun setConfirmButtonEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    private fun setActionBarTitle(screenTitle: String) {
        supportActionBar?.setTitle(screenTitle)
    }

    /**
     * Both the check-in state path and the upcoming-dash path call this. Each call replaces the
     * label and listener, so the last caller decides the text, while the click always starts the
     * dash.
     */
    private fun bindConfirmButton(buttonText: String) {
        confirmButton.text = buttonText
        confirmButton.setOnClickListener {
            viewModel.startDash()
        }
        confirmButton.visibility = View.VISIBLE
    }

    private fun showCovidLink() {
        val linkText = SpannableString(getString(R.string.check_in_covid_link))
        // The underline covers the whole string, from 0 to its length, with no span flags.
        linkText.setSpan(UnderlineSpan(), 0, linkText.length, 0)
        covidLinkText.text = linkText
        covidLinkText.visibility = View.VISIBLE
        covidLinkText.setOnClickListener {
            // The resource URL is passed through UrlUtils.buildUrl before being opened in an
            // external viewer.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtils.buildUrl(getString(R.string.check_in_covid_url))))
            startActivity(intent)
        }
    }

    private fun bindUnAssignButtonClick() {
        unAssignButton.setOnClickListener {
            viewModel.onNavigateToDash()
        }
        unAssignButton.visibility = View.VISIBLE
    }

    override fun showErrorMessage(tosVersion: String) {
        // Forwards the given terms version to the view model for acceptance; nothing is displayed
        // here.
        viewModel.acceptTos(tosVersion)
    }

    override fun onRetryClicked() {
        // A retry from the schedule dialog runs the check-in request again.
        viewModel.checkInToDash()
    }

    override fun onDialogDismissed() {}

    companion object {
        /**
         * The same key is written by createIntent and read in onCreate.
         */
        private const val DASH_ID = "EXTRA_DASH_ID"

        @JvmStatic
        fun createIntent(context: Context, dashId: String): Intent {
            val intent = Intent(context, CheckInActivity::class.java)
            intent.putExtra(DASH_ID, dashId)
            return intent
        }
    }
}
