package com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings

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

class ChallengeEarningsFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChallengeEarningsViewModel>
    private lateinit var viewModel: ChallengeEarningsViewModel

    private lateinit var closeButton: View
    private lateinit var progressView: View
    private lateinit var scrollableContent: ViewGroup
    private lateinit var challengeAmountHeader: TextView
    private lateinit var completedDeliveriesDetail: TextView
    private lateinit var challengeDatesDetail: TextView
    private lateinit var payAmountDetail: TextView
    private lateinit var challengeSubMarketString: TextView
    private lateinit var startingPoints: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to run first, because the next line reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ChallengeEarningsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_earnings_challenge_details, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen refetches the details. On the first
        // resume, onViewCreated has already loaded the arguments.
        viewModel.fetchChallengeDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before observers are registered, because the observers write into these
        // lateinit fields.
        bindViews(view)
        observeViewModel()
        // Loads the challenge id and event name from the arguments. This happens in onViewCreated,
        // which runs before onResume, so the id is set before the first fetch.
        viewModel.loadArguments(arguments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        closeButton = view.findViewById(R.id.close_button)
        progressView = view.findViewById(R.id.progress_bar)
        scrollableContent = view.findViewById(R.id.scrollable_content)
        challengeAmountHeader = view.findViewById(R.id.challenge_amount)
        completedDeliveriesDetail = view.findViewById(R.id.challenge_details_rule_one)
        challengeDatesDetail = view.findViewById(R.id.challenge_details_timeline)
        payAmountDetail = view.findViewById(R.id.challenge_details_amount)
        challengeSubMarketString = view.findViewById(R.id.challenge_details_sub_market)
        startingPoints = view.findViewById(R.id.starting_points)

        closeButton.setOnClickListener { viewModel.onCloseClicked() }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are removed with the view. A recreated
        // view therefore doesn't collect duplicate observers.
        viewModel.progressVisible.observe(viewLifecycleOwner, Observer(this::showProgress))
        viewModel.challengeAmount.observe(viewLifecycleOwner, Observer(this::showChallengeAmount))
        viewModel.detailsViewState.observe(viewLifecycleOwner, Observer(this::showDetails))
        viewModel.submarketsText.observe(viewLifecycleOwner, Observer(this::showStartingPoints))
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer<String?> { message -> showErrorText(message.orEmpty()) })
        viewModel.exitEvent.observe(viewLifecycleOwner, Observer(this::handleExit))
    }

    // region UI update methods

    private fun showChallengeAmount(challengeAmount: String) {
        challengeAmountHeader.text = challengeAmount
    }

    private fun showDetails(detailsViewState: ChallengeDetailsViewState) {
        completedDeliveriesDetail.text = detailsViewState.completionTarget
        challengeDatesDetail.text = detailsViewState.timeSpan
        payAmountDetail.text = detailsViewState.payment
        challengeSubMarketString.text = detailsViewState.location
    }

    /**
     * Exactly one of the progress bar or the scrollable content is visible at a time.
     */
    private fun showProgress(visible: Boolean) {
        if (visible) {
            FragmentUtils.hide(scrollableContent)
            FragmentUtils.show(progressView)
        } else {
            FragmentUtils.hide(progressView)
            FragmentUtils.show(scrollableContent)
        }
    }

    private fun showStartingPoints(submarketListAsString: CharSequence) {
        startingPoints.text = submarketListAsString
    }

    // endregion

    private fun handleExit(exitEvent: OneTimeEvent<*>) {
        // Reads the nullable activity once into a local, so the null check and the finish() call
        // see the same value.
        val activity = activity
        // Finishes only when consumeHandledState() returns false and the fragment is still
        // attached. Otherwise the event is ignored.
        if (!exitEvent.consumeHandledState() && activity != null) {
            activity.finish()
        }
    }


    companion object {
        /**
         * Uses the same extra keys that the activity reads from its intent.
         */
        fun newInstance(challengeId: Int, eventName: String): BaseDialogFragment {
            val bundle = Bundle()
            bundle.putInt("EXTRA_CHALLENGE_ID", challengeId)
            bundle.putString("EXTRA_EVENT_NAME", eventName)
            val fragment = ChallengeEarningsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
