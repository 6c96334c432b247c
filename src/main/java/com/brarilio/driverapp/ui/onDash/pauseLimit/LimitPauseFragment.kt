/*
 * Renders the pause screen from LimitPauseViewModel. The view model is obtained in onCreate once
 * injection has supplied its factory. Views are bound in onViewCreated, then three LiveData
 * streams are observed, and each onResume resets to the normal layout and asks the view model to
 * refresh the shift. pauseMessage and lostLocation drive the text and the location-settings
 * button, while any errorMessage emission swaps to the error layout. The resume and referral
 * buttons log an analytics event before acting.
 */
package com.brarilio.driverapp.ui.onDash.pauseLimit

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.referrals.ReferralActivity
import javax.inject.Inject

/**
 * Shown while a Dasher's dash is paused, for example after multiple consecutive declines or a lost location.
 */
class LimitPauseFragment : BaseDialogFragment() {

    /**
     * Supplied by the app component's inject call in onCreate; it must be set before the view
     * model is requested.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LimitPauseViewModel>
    private lateinit var viewModel: LimitPauseViewModel
    /**
     * stateNormal and stateError are toggled as a pair so that only one of the two layouts shows.
     */
    private lateinit var stateNormal: View
    private lateinit var stateError: View
    private lateinit var errorMessageText: TextView
    private lateinit var primaryText: TextView
    private lateinit var actionButton: View

    private fun observeViewModel() {

        viewModel.apply {
            // Using viewLifecycleOwner ties these observers to the view, so they stop with it and
            // are added again in the next onViewCreated.
            pauseMessage.observe(this@LimitPauseFragment.viewLifecycleOwner, Observer {
                if (it != null) {
                    updatePrimaryText(it)
                }
            })

            lostLocation.observe(this@LimitPauseFragment.viewLifecycleOwner, Observer {
                if (it != null) {
                    setActionButtonVisible(it)
                }
            })

            // The posted value is ignored, so every emission, whether from an unclaimed shift or a
            // failed fetch, shows the generic retry message.
            errorMessage.observe(this@LimitPauseFragment.viewLifecycleOwner, Observer {
                stateNormal.visibility = View.GONE
                stateError.visibility = View.VISIBLE
                errorMessageText.setText(R.string.error_generic_try_again)
            })
        }
    }

    private fun updatePrimaryText(text: String) {
        primaryText.text = text
    }

    private fun setActionButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            actionButton.visibility = View.VISIBLE
            // The listener is set each time the button is shown; tapping it opens the system
            // location settings screen.
            actionButton.setOnClickListener {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
        } else {
            actionButton.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the next line, which reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LimitPauseViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pause, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Clears any error layout left from an earlier failure before refreshing, so coming back
        // from location settings retries the fetch.
        stateNormal.visibility = View.VISIBLE
        stateError.visibility = View.GONE
        viewModel.refreshShift()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.dash_pause_title)
        // Views are bound before observeViewModel because the observers write to them.
        stateNormal = view.findViewById(R.id.state_normal)
        stateError = view.findViewById(R.id.state_error)
        errorMessageText = view.findViewById(R.id.error_message)
        primaryText = view.findViewById(R.id.primary_text)
        actionButton = view.findViewById(R.id.action_button)
        observeViewModel()

        view.findViewById<View>(R.id.resume_button).setOnClickListener {
            AnalyticsEvents.pauseTapResumeDash()
            viewModel.resumeDash()
        }

        view.findViewById<View>(R.id.referral_button).setOnClickListener {
            AnalyticsEvents.pauseTapGoToReferrals()
            context?.let {
                startActivity(ReferralActivity.createIntent(it, "utm_medium"))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun createFragment(): LimitPauseFragment {
            return LimitPauseFragment()
        }
    }
}
