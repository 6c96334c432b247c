package com.brarilio.driverapp.ui.paycampaigns.challenge.celebration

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
import com.brarilio.driverapp.ui.paycampaigns.challengestate.ChallengeDetailsViewState
import javax.inject.Inject

/**
 * Fragment for Challenge celebrations state
 */
class CelebrationsFragment : BaseDialogFragment() {

    /**
     * The host activity implements this. If it does not, exit events are dropped.
     */
    interface ExitListener {
        fun onExit()
    }

    companion object {
        fun newInstance(challengeId: Int, eventName: String): BaseDialogFragment {
            // These keys must match the ones BaseChallengeViewModel.loadArguments reads.
            val arguments = Bundle().apply {
                putInt("EXTRA_CHALLENGE_ID", challengeId)
                putString("EXTRA_EVENT_NAME", eventName)
            }

            return CelebrationsFragment().apply { setArguments(arguments) }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CelebrationsViewModel>

    private lateinit var viewModel: CelebrationsViewModel

    private lateinit var progressView: View
    private lateinit var congratsContent: ViewGroup
    private lateinit var completionCongratsHeader: TextView
    private lateinit var completedDeliveriesDetail: TextView
    private lateinit var challengeDatesDetail: TextView
    private lateinit var payAmountDetail: TextView
    private lateinit var challengeSubMarketString: TextView
    private lateinit var continueButton: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first, because the factory is used on the next line.
        DoorDashApp.getInstance().appComponent.inject(this)

        // The view model is scoped to this fragment, so it and its loaded state survive
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
            CelebrationsViewModel::class.java
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_challenges_celebrations, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so details reload and createCompletable runs again each time
        // the dialog comes back to the front.
        viewModel.fetchChallengeDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        observeViewModel()

        // This must happen before the fetch in onResume. Otherwise the id is still -1 and the view
        // model posts an error and exits.
        viewModel.loadArguments(arguments)
    }

    private fun handleExit(event: OneTimeEvent<*>) {
        val context = activity
        // The exit is acted on only for an event not already handled, and only while the fragment
        // is attached to an activity.
        if (!event.consumeHandledState() && context != null) {
            (context as? ExitListener)?.onExit()
        }
    }

    private fun bindViews(view: View) {
        progressView = view.findViewById(com.facebook.R.id.progress_bar)
        congratsContent = view.findViewById(R.id.congrats_content)
        completionCongratsHeader = view.findViewById(R.id.challenge_title)
        completedDeliveriesDetail = view.findViewById(R.id.challenge_details_rule_one)
        challengeDatesDetail = view.findViewById(R.id.challenge_details_timeline)
        payAmountDetail = view.findViewById(R.id.challenge_details_amount)
        challengeSubMarketString = view.findViewById(R.id.challenge_details_sub_market)
        continueButton = view.findViewById(R.id.call_to_action_button)
        continueButton.setOnClickListener {
            viewModel.onContinueClicked()
        }
    }

    private fun observeViewModel() {
        // Observers tied to the view lifecycle stop once the view is destroyed, so views that are
        // no longer shown are never updated.
        viewModel.progressVisible.observe(viewLifecycleOwner, Observer { shouldShowProgress ->
            toggleProgress(shouldShowProgress)
        })

        viewModel.challengeAmount.observe(viewLifecycleOwner, Observer { challengeAmount ->
            setCongratsHeader(challengeAmount)
        })

        viewModel.detailsViewState.observe(viewLifecycleOwner, Observer { detailsViewState ->
            bindDetails(detailsViewState)
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { message -> showErrorText(message.orEmpty()) })
        viewModel.exitEvent.observe(viewLifecycleOwner, Observer { exitChallengeView -> handleExit(exitChallengeView) })
    }

    private fun setCongratsHeader(headerText: String) {
        completionCongratsHeader.text = headerText
    }

    private fun bindDetails(viewState: ChallengeDetailsViewState) {
        completedDeliveriesDetail.setText(viewState.completionTarget)
        challengeDatesDetail.setText(viewState.timeSpan)
        payAmountDetail.setText(viewState.payment)
        challengeSubMarketString.setText(viewState.location)
    }

    private fun toggleProgress(showProgress: Boolean) {
        // Exactly one of the content and the spinner is visible at a time.
        if (showProgress) {
            FragmentUtils.hide(congratsContent)
            FragmentUtils.show(progressView)
        } else {
            FragmentUtils.hide(progressView)
            FragmentUtils.show(congratsContent)
        }
    }
}
