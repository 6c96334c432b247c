/*
 * Shows a dialog celebrating a completed referral, filled from CongratsViewModel. onAttach injects
 * the factory and gets the view model; onViewCreated binds the views, subscribes to four LiveData
 * streams tied to the view lifecycle, then calls start. Loading switches between spinner and
 * content, a view state fills three text views, an error shows a message and exits, and a dismiss
 * event exits. Exiting goes through the host activity, which must implement CongratsListener.
 */
package com.brarilio.driverapp.ui.referrals.celebrations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

/**
 * If the hosting activity does not implement CongratsListener, errors and the "got it" tap leave
 * the dialog open, because both casts yield null.
 */
class CongratsFragment : BaseDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CongratsViewModel>

    private lateinit var viewModel: CongratsViewModel

    private lateinit var progressView: View
    private lateinit var congratsContent: ViewGroup
    private lateinit var referralDescTextView: TextView
    private lateinit var referralDeliveryProgressTextView: TextView
    private lateinit var referralDaysLeftTextView: TextView
    private lateinit var gotItButton: View

    // /////////////
    // / Public /
    // /////////////

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection must run before the next line reads viewModelFactory; reading a lateinit
        // property first would throw.
        DoorDashApp.getInstance().appComponent.inject(this)
        // Scoped to this fragment, so the same view model survives configuration changes and start
        // can run again on it.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(CongratsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system attaches the returned view.
        return inflater.inflate(R.layout.fragment_referral_celebrations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)

        observeViewModel()
        // Runs on every view creation, after observers are attached.
        viewModel.start()
    }

    // ///////////////
    // / Internal /
    // //////////////

    private fun bindViews(view: View) {
        progressView = view.findViewById(R.id.progress_bar)
        congratsContent = view.findViewById(R.id.congrats_content)
        referralDescTextView = view.findViewById(R.id.referral_body)
        referralDeliveryProgressTextView = view.findViewById(R.id.referral_delivery_progress_text)
        referralDaysLeftTextView = view.findViewById(R.id.referral_remaining_days_text)
        gotItButton = view.findViewById(R.id.referral_congrats_action_button)

        // The tap only asks the view model; closing happens when the dismiss event comes back
        // through dismissLiveData.
        gotItButton.setOnClickListener { viewModel.dismiss() }
    }

    /**
     * Keeps exactly one of spinner and content visible at a time.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            FragmentUtils.hide(congratsContent)
            FragmentUtils.show(progressView)
        } else {
            FragmentUtils.hide(progressView)
            FragmentUtils.show(congratsContent)
        }
    }

    private fun observeViewModel() {
        // Using viewLifecycleOwner removes these observers when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer<Boolean> { shouldShowProgress ->
                showProgress(shouldShowProgress)
            }
        )
        viewModel.viewState.observe(
            viewLifecycleOwner,
            Observer<ReferralCongratsViewState> {
                referralDescTextView.text = it.referralDescription
                referralDeliveryProgressTextView.text = it.referralProgress
                referralDaysLeftTextView.text = it.referralRemainingDays
            }
        )
        // Any load error ends the dialog: the message is shown, then the host is told to exit.
        viewModel.message.observe(
            viewLifecycleOwner,
            Observer<String> {
                showError(it)
                (activity as? CongratsListener)?.onExit()
            }
        )
        viewModel.dismissLiveData.observe(
            viewLifecycleOwner,
            Observer<OneTimeEvent<Any>> {
                // LiveData replays its last value to a new observer, such as after the view is
                // recreated; the event's handled state decides whether that replay exits again.
                if (it.consumeHandledState()) return@Observer
                (activity as? CongratsListener)?.onExit()
            }
        )
    }

    companion object {

        fun newInstance(): BaseDialogFragment {
            return CongratsFragment()
        }
    }

    /**
     * Implemented by the hosting activity to close the dialog.
     */
    interface CongratsListener {
        fun onExit()
    }
}
