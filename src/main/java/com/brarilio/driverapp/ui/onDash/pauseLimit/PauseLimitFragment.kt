/*
 * Dialog fragment that shows a pause countdown with buttons to resume or end the dash, driven by
 * LimitPauseViewModel. onCreate injects dependencies, obtains the view model and resets its
 * check-out state; onViewCreated binds views and buttons, attaches the LiveData observers and only
 * then calls refreshShift. Each view-state update configures and starts the circular countdown,
 * whose finish, or a remaining time of zero, ends the pause through the view model, and
 * onDestroyView cancels the timer. The other streams toggle a progress dialog, show toasts or a
 * generic error, build end-dash dialogs, or open a dash summary screen.
 */
package com.brarilio.driverapp.ui.onDash.pauseLimit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.CircularProgressBar
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineCallback
import com.brarilio.driverapp.ui.onDash.common.EndDashConfirmationDialog
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV3
import javax.inject.Inject

class PauseLimitFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LimitPauseViewModel>

    private lateinit var viewModel: LimitPauseViewModel
    private lateinit var limitPauseCountdown: CircularProgressBar
    private lateinit var secondaryText: TextView
    private lateinit var resumeButton: Button
    private lateinit var endDashButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come first because the next line reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory).get(LimitPauseViewModel::class.java)

        // Runs before any observer exists, which onViewCreated attaches later.
        viewModel.resetCheckOutState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pause_limit, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the countdown so its finish listener cannot call endDashPause after the
        // view is gone.
        limitPauseCountdown.cancelTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        limitPauseCountdown = view.findViewById(R.id.limit_pause_countdown)
        secondaryText = view.findViewById(R.id.secondary_text)
        resumeButton = view.findViewById(R.id.resume_button)
        endDashButton = view.findViewById(R.id.end_dash_button)
        bindButtons()
        observeViewModel()
        // Called after the observers are in place, so the refreshed state reaches them.
        viewModel.refreshShift()
    }

    private fun observeViewModel() {
        viewModel.minutesSecondaryText.observe(this, Observer { text ->
            text?.let {
                secondaryText.text = it
            }
        })

        // True shows a loading dialog; false re-enables the resume button that its click handler
        // disabled and hides the dialog.
        viewModel.getResumeInProgress().observe(this, Observer {
            if (it) {
                showProgress(R.string.progress_loading)
            } else {
                resumeButton.isEnabled = true
                dismissProgressDialog()
            }
        })

        viewModel.viewState.observe(this, Observer { viewData ->
            viewData?.let {
                // Each new view state reconfigures the countdown from its allowed and remaining
                // seconds.
                updateLimitPauseCountdown(it.allowedMASeconds, it.remainingMASeconds)
            }
        })

        // The emitted value is ignored; every emission shows the same generic try-again error.
        viewModel.errorMessage.observe(this, Observer {
            showErrorRes(R.string.error_generic_try_again)
        })

        // getContentIfNotHandled yields the content only once, so an event already handled falls
        // into the else branch and dismisses the progress dialog instead of showing it again.
        viewModel.getCheckOutResult().observe(this, Observer { shouldDisplayLiveEvent ->
            if (shouldDisplayLiveEvent.getContentIfNotHandled() == true) {
                showProgress(R.string.progress_loading)
            } else {
                dismissProgressDialog()
            }
        })

        // Opens the V2 summary for the scheduled delivery's id; without a context the event is not
        // read, so getContentIfNotHandled is never reached and the event stays unconsumed.
        viewModel.getCheckOutShift().observe(viewLifecycleOwner, Observer {
            context?.let { context ->
                it.getContentIfNotHandled()?.let { scheduledDelivery ->
                    val intent = DashSummaryActivityV2.newIntent(context, scheduledDelivery.id)
                    startActivity(intent)
                }
            }
        })

        // Same pattern for the V3 summary, started through the hosting activity rather than the
        // fragment.
        viewModel.getCheckOutShiftDetails().observe(viewLifecycleOwner, {
            context?.let { context ->
                it.getContentIfNotHandled()?.let { scheduledDelivery ->
                    DashSummaryActivityV3
                        .createIntent(context, scheduledDelivery.id)
                        .apply { activity?.startActivity(this) }
                }
            }
        })

        // Shows each check-out message once as a short toast, only while a context is available.
        viewModel.getCheckOutMessage().observe(this, Observer { event ->
            context?.let {
                event.getContentIfNotHandled()?.let { message ->
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Builds an EndDashConfirmationDialog from the event's title, body and resume-on-cancel
        // flag, passing this fragment as the last argument, once per event.
        viewModel.getSupplyCrisisAlert().observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { uiModel ->
                EndDashConfirmationDialog.newInstance(
                    uiModel.endDashDialogTitle,
                    uiModel.endDashDialogBody,
                    uiModel.shouldResumeOnCancel,
                    this
                )
            }
        })

        // Same handling for supply-crisis info events.
        viewModel.getSupplyCrisisInfo().observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { uiModel ->
                EndDashConfirmationDialog.newInstance(
                    uiModel.endDashDialogTitle,
                    uiModel.endDashDialogBody,
                    uiModel.shouldResumeOnCancel,
                    this
                )
            }
        })

        // Same handling for check-out error events.
        viewModel.getCheckOutError().observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { uiModel ->
                EndDashConfirmationDialog.newInstance(
                    uiModel.endDashDialogTitle,
                    uiModel.endDashDialogBody,
                    uiModel.shouldResumeOnCancel,
                    this
                )
            }
        })
    }

    private fun bindButtons() {
        // Sets the hosting activity's title, not a title on this fragment.
        activity?.setTitle(R.string.dash_pause_title)
        resumeButton.setOnClickListener {
            viewModel.resumeDash()
            // Disabled right after the request to block repeat taps, until resuming stops.
            resumeButton.isEnabled = false
        }
        endDashButton.setOnClickListener {
            // The end-dash button asks the view model to open shift details.
            viewModel.openShiftDetails()
        }
    }

    /**
     * Styles the countdown on every call, then starts it when time remains; e.g. allowed 600 and
     * remaining 240 starts a minute-formatted countdown at 240 of 600 seconds, allowed 600 and
     * remaining 0 ends the pause at once, and 0 and 0 or a negative remaining value does nothing.
     */
    private fun updateLimitPauseCountdown(allowedSeconds: Int, remainingSeconds: Int) {
        // Skipped entirely when the fragment has no activity, which the theme color lookup needs.
        activity?.let { context ->
            limitPauseCountdown.setTotalSeconds(allowedSeconds)
            limitPauseCountdown.setProgressDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_red_progress, null))
            limitPauseCountdown.setProgressNumberSize(32)
            limitPauseCountdown.setProgressNumberColor(context.getColorFromAttr(android.R.attr.textColorPrimary))
            limitPauseCountdown.setFormatWithMinutes(true)
            if (remainingSeconds > 0) {
                limitPauseCountdown.setTotalSeconds(allowedSeconds)
                limitPauseCountdown.setRemainingSeconds(remainingSeconds)
                // On finish the view model ends the pause, the same call the zero-remaining branch
                // makes.
                limitPauseCountdown.setOnCountDownFinishListener(AcceptDeclineCallback { viewModel.endDashPause() })
                // An IllegalStateException from start is logged with both second values and not
                // rethrown.
                try {
                    limitPauseCountdown.start()
                } catch (e: IllegalStateException) {
                    Logger.logError(
                        e, "Error while setting timer on LimitPauseFragment: allowedPauseTime=%d, remainingPauseTime=%d",
                        allowedSeconds, remainingSeconds
                    )
                }
            } else if (remainingSeconds == 0 && allowedSeconds != 0) {
                // Reached when the allowance is non-zero but already used up.
                viewModel.endDashPause()
            }
        }
    }

    companion object {

        /**
         * Takes no arguments; all state comes from the injected view model.
         */
        fun newInstance(): PauseLimitFragment {
            return PauseLimitFragment()
        }
    }
}
