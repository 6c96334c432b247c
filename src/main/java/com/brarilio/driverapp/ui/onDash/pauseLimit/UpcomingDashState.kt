/*
 * Runs the pause screen of a dash as a dialog fragment, turning LiveData from LimitPauseViewModel
 * into panel switches, text, toasts, a loading state and activity launches. onCreate injects the
 * factory, builds the view model and resets its check-out state, onViewCreated binds the views and
 * then starts observing, and onResume refreshes the action bar and the shift. Button taps call the
 * view model, and some observers re-enable the buttons that the taps disabled. Ending the dash
 * opens the home activity and then a summary screen, while a completed resume reopens the dash
 * activity.
 */
package com.brarilio.driverapp.ui.onDash.pauseLimit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.OnADashViewModel
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV3
import javax.inject.Inject

class UpcomingDashState : BaseDialogFragment() {

    /**
     * Set by the inject call in onCreate, which must run before ViewModelProvider reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LimitPauseViewModel>

    private lateinit var viewModel: LimitPauseViewModel
    /**
     * These views are assigned in bindViews, so reading any of them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleText: AppCompatTextView
    private lateinit var body2Text: AppCompatTextView
    private lateinit var timeoutBody1: AppCompatTextView
    private lateinit var timeoutBody2: AppCompatTextView
    private lateinit var buttonFinish: Button
    private lateinit var buttonEndDash: Button
    private lateinit var buttonResumeDash: View
    private lateinit var pauseOnDeclinesView: View
    private lateinit var pauseOnDeclinesTimeOutView: View

    private fun observeViewModel() {
        // The normal pause panel and the timeout panel are switched together, so exactly one of
        // them is visible after either event.
        viewModel.declineLimitReachedEvents.observe(viewLifecycleOwner) {
            pauseOnDeclinesView.visibility = View.VISIBLE
            pauseOnDeclinesTimeOutView.visibility = View.GONE
        }

        viewModel.declineLimitTextLive.observe(viewLifecycleOwner) {
            pauseOnDeclinesView.visibility = View.GONE
            pauseOnDeclinesTimeOutView.visibility = View.VISIBLE
            // Both timeout lines get the same minutes; for example, displayTimeInMinutes "5" is
            // formatted into both strings.
            timeoutBody1.text = getString(
                R.string.pause_shift_timeout_body_1,
                it.displayTimeInMinutes
            )
            timeoutBody2.text = getString(
                R.string.pause_shift_timeout_body_2,
                it.displayTimeInMinutes
            )
        }

        viewModel.titleTextLive.observe(viewLifecycleOwner) {
            // Re-enables End Dash, which its click listener disabled, before showing the message.
            buttonEndDash.isEnabled = true
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        }

        viewModel.getCheckOutMessage().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                displayToast(message, 0)
            }
        }

        viewModel.getResumeInProgress().observe(viewLifecycleOwner) { isResuming ->
            if (isResuming) {
                showLoading(true, true)
            } else {
                buttonResumeDash.isEnabled = true
                showLoading(false)
            }
        }

        // The button and view state are reset on every emission, but the summary opens only for an
        // unhandled event and only while attached to a context, over the home that replaces the dash.
        viewModel.getCheckOutShift().observe(viewLifecycleOwner) { event ->
            buttonEndDash.isEnabled = true
            showLoading(false)
            context?.let { context ->
                event.getContentIfNotHandled()?.let { scheduledDelivery ->
                    MainActivity.startMainActivity(context, "PauseOnDeclinesFragment")
                    // Reads the fragment's context again here, so if it has become null the
                    // summary is not started.
                    this@UpcomingDashState.context?.startActivity(
                        DashSummaryActivityV2.getCallingIntent(
                            context,
                            scheduledDelivery.id
                        )
                    )
                }
            }
        }

        // Unlike getCheckOutShift, this path leaves the button and loading state alone and opens
        // the V3 summary instead of V2.
        viewModel.getCheckOutShiftDetails().observe(viewLifecycleOwner) { event ->
            context?.let { context ->
                event.getContentIfNotHandled()?.let { scheduledDelivery ->
                    MainActivity.startMainActivity(context, "PauseOnDeclinesFragment")
                    this@UpcomingDashState.context?.startActivity(DashSummaryActivityV3.createIntent(context, scheduledDelivery.id))
                }
            }
        }

        viewModel.countdownTextLive.observe(viewLifecycleOwner) { countDown ->
            countDown?.let {
                val minutesLeft = it.displayTimeInMinutes
                titleText.text = getString(R.string.pause_shift_title, minutesLeft)
                body2Text.text = getString(R.string.pause_shift_body_2_no_extend, minutesLeft)
            }
        }

        viewModel.resumeCompletedEvents.observe(viewLifecycleOwner) {
            returnToDash()
        }
    }

    private fun bindViews(view: View) {
        titleText = view.findViewById(R.id.title)
        body2Text = view.findViewById(R.id.body2)
        timeoutBody1 = view.findViewById(R.id.timeout_body1)
        timeoutBody2 = view.findViewById(R.id.timeout_body2)
        buttonEndDash = view.findViewById(R.id.button_end_dash)
        buttonResumeDash = view.findViewById(R.id.button_resume_dash)
        buttonFinish = view.findViewById(R.id.button_finish)
        pauseOnDeclinesView = view.findViewById(R.id.view_pause_on_declines)
        pauseOnDeclinesTimeOutView = view.findViewById(R.id.view_pause_on_declines_timeout)
        // Disabling first means repeated taps send one request; the titleTextLive and
        // getCheckOutShift observers turn the button back on.
        buttonEndDash.setOnClickListener {
            buttonEndDash.isEnabled = false
            viewModel.endPauseEarly()
        }
        buttonResumeDash.setOnClickListener {
            buttonResumeDash.isEnabled = false
            viewModel.resumeDash()
        }
        // Calls the same action as End Dash but does not disable itself, so repeated taps call
        // endPauseEarly again.
        buttonFinish.setOnClickListener {
            viewModel.endPauseEarly()
        }
        // The dash host's model logs the tap and the host opens the timeline.
        view.findViewById<View>(R.id.button_timeline).setOnClickListener {
            (activity as? OnADashActivity)?.let { ViewModelProvider(it).get(OnADashViewModel::class.java).refreshTaskState() }
        }
    }

    /**
     * Does nothing unless the host is an AppCompatActivity with a support action bar; clearing the
     * subtitle keeps earlier text from staying visible.
     */
    private fun updateActionBar() {
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            it.setTitle(R.string.dash_pause_title)
            it.subtitle = ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(LimitPauseViewModel::class.java)
        // Runs on every creation of the fragment, including re-creation, before any observer is
        // attached.
        viewModel.resetCheckOutState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pause_on_declines, container, false)
    }

    override fun onResume() {
        super.onResume()
        updateActionBar()
        // Runs on every resume, so returning to the screen asks for fresh shift data.
        viewModel.refreshShift()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before observing, because observers may be called at once with
        // current values and then write to these views.
        bindViews(view)
        observeViewModel()
    }

    fun returnToDash() {
        // Launch to On A Dash Activity
        val activity = activity
        // Skips the launch when the fragment is detached or its host is finishing.
        if (activity != null && !activity.isFinishing) {
            OnADashActivity.start(
                activity = activity,
                caller = "PauseOnDeclinesFragment"
            )
        }
    }

    companion object {
        /**
         * Takes no arguments and sets nothing on the fragment, so every instance starts in the
         * same state.
         */
        fun newInstance(): UpcomingDashState {
            return UpcomingDashState()
        }
    }
}
