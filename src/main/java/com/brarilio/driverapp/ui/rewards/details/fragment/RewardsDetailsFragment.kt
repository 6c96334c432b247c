/*
 * Shows the rewards tier details screen: it inflates the layout, binds its views, sets up two
 * horizontally snapping lists, and then renders whatever the view model publishes. Data flows one
 * way. The view model emits strings and lists through LiveData, and each observer either writes a
 * TextView, feeds an adapter or toggles visibility. User clicks go only to the view model, which
 * answers with a URL that opens a web view. The call order matters: onAttach injects and creates
 * the view model, and onViewCreated then binds views, registers observers and finally starts the
 * view model.
 */
package com.brarilio.driverapp.ui.rewards.details.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.WebViewActivity
import com.brarilio.driverapp.ui.rewards.details.tier.qualification.QualificationAdapter
import com.brarilio.driverapp.ui.rewards.details.tier.reward.RewardAdapter
import com.brarilio.driverapp.ui.rewards.details.viewstate.RewardViewState
import com.brarilio.driverapp.ui.rewards.details.viewstate.RewardsTierQualificationViewState
import javax.inject.Inject

class RewardsDetailsFragment : BaseDialogFragment() {

    companion object {
        fun newFragment(): RewardsDetailsFragment {
            return RewardsDetailsFragment()
        }
    }

    /**
     * Set by the app component injection in onAttach, and it must be filled before the
     * ViewModelProviders call that reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RewardsDetailsViewModel>
    /**
     * Obtained through ViewModelProviders scoped to this fragment, so the same instance is
     * returned while the fragment's ViewModel store survives, including across configuration
     * changes.
     */
    private lateinit var viewModel: RewardsDetailsViewModel

    private lateinit var progressBar: ProgressBar
    private lateinit var errorMessage: TextView
    private lateinit var rewardsDetailsContainer: ViewGroup
    private lateinit var rewardsMonthSubHeader: TextView
    private lateinit var rewardsTierSummaryHeader: TextView
    private lateinit var dasherWorkRecognition: TextView
    private lateinit var availableRewardsMonth: TextView
    private lateinit var qualificationsSummary: TextView
    private lateinit var maintainRewardsTierMessage: TextView
    private lateinit var availableRewardsList: RecyclerView
    private lateinit var qualificationsList: RecyclerView
    private lateinit var learnMore: View
    private lateinit var shareFeedback: View

    /**
     * Both adapters are created in setupRecyclerViews during bindViews, and they must exist before
     * observeViewModel registers the setters that push lists into them.
     */
    private lateinit var rewardsAdapter: RewardAdapter
    private lateinit var qualificationsAdapter: QualificationAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first; otherwise reading the lateinit viewModelFactory on the next
        // statement throws.
        DoorDashApp.getInstance().appComponent.injectRewardsDetailsFragment(this)

        viewModel = ViewModelProviders
            .of(this, viewModelFactory)[RewardsDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rewards_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and adapters are bound first, then observers are registered, and only after that
        // is the view model told the view exists, so every value it emits lands on initialized
        // views.
        bindViews(view)
        observeViewModel()
        viewModel.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.rewards_details_loading_progress_bar)
        errorMessage = view.findViewById(R.id.error_message)
        rewardsDetailsContainer = view.findViewById(R.id.rewards_details_container)
        rewardsMonthSubHeader = view.findViewById(R.id.rewards_month)
        rewardsTierSummaryHeader = view.findViewById(R.id.month_of_available_rewards)
        dasherWorkRecognition = view.findViewById(R.id.dasher_work_recognition)
        availableRewardsMonth = view.findViewById(R.id.month_of_available_rewards)
        availableRewardsList = view.findViewById(R.id.available_rewards_list)
        qualificationsSummary = view.findViewById(R.id.qualifications_summary)
        qualificationsList = view.findViewById(R.id.qualifications_list)
        maintainRewardsTierMessage = view.findViewById(R.id.maintain_rewards_tier_message)
        learnMore = view.findViewById(R.id.learn_more_button)
        shareFeedback = view.findViewById(R.id.share_feedback_button)

        // These clicks only notify the view model. The URL comes back through termsText or
        // termsDetail, whose observers open the web view.
        learnMore.setOnClickListener { viewModel.onTermsOpened() }
        shareFeedback.setOnClickListener { viewModel.onTermsDetailOpened() }
        setupRecyclerViews(view.context)
    }

    private fun setupRecyclerViews(context: Context) {
        rewardsAdapter = RewardAdapter()
        // Both lists scroll horizontally without reversal. LinearSnapHelper settles the item
        // nearest the center once a fling or drag stops.
        availableRewardsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        availableRewardsList.adapter = rewardsAdapter
        LinearSnapHelper().attachToRecyclerView(availableRewardsList)

        qualificationsAdapter = QualificationAdapter()
        qualificationsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        qualificationsList.adapter = qualificationsAdapter
        LinearSnapHelper().attachToRecyclerView(qualificationsList)

    }

    private fun observeViewModel() {
        // The loading, reset and error observers ignore the emitted value and only switch
        // visibility. The method references below pass each value straight to its setter.
        viewModel.loadingState.observe(this, Observer { showLoading()})
        viewModel.resetSignal.observe(this, Observer { showContent()})
        viewModel.headerTitle.observe(this, Observer(::setPageHeader))
        viewModel.availableRewardsHeader.observe(this, Observer(::setRewardsListHeader))
        viewModel.availableRewards.observe(this, Observer(::setAvailableRewards))
        viewModel.qualificationsSummary.observe(this, Observer(::setQualificationsSummary))
        viewModel.qualifications.observe(this, Observer(::setQualificationsList))
        viewModel.nextMonthExpectations.observe(this, Observer(::setMaintainRewardsTierMessage))
        viewModel.termsText.observe(this, Observer(::navigateToLearnMoreUrl))
        viewModel.termsDetail.observe(this, Observer(::navigateToShareFeedbackUrl))
        viewModel.errorSignal.observe(this, Observer { showError() })
    }

    private fun setPageHeader(monthText: String) {
        rewardsMonthSubHeader.text = monthText
    }

    private fun setRewardsListHeader(summary: String) {
        rewardsTierSummaryHeader.text = summary
    }

    private fun setAvailableRewards(rewards: List<RewardViewState>) {
        // The adapter receives the whole list on every emission, so each update replaces what it
        // showed before.
        rewardsAdapter.setItems(rewards)
    }

    private fun setQualificationsSummary(summary: String) {
        qualificationsSummary.text = summary
    }

    private fun setQualificationsList(qualifications: List<RewardsTierQualificationViewState>) {
        qualificationsAdapter.setItems(qualifications)
    }

    private fun setMaintainRewardsTierMessage(summary: String) {
        maintainRewardsTierMessage.text = summary
    }

    /**
     * Loading shows only the progress bar and hides both the content container and the error text.
     */
    private fun showLoading() {
        progressBar.visibility = View.VISIBLE
        rewardsDetailsContainer.visibility = View.GONE
        errorMessage.visibility = View.GONE
    }

    private fun showContent() {
        // INVISIBLE keeps the progress bar's space in the layout, while GONE on the other views
        // removes theirs entirely.
        progressBar.visibility = View.INVISIBLE
        rewardsDetailsContainer.visibility = View.VISIBLE
    }

    /**
     * Error shows only the message, hiding the details container and the progress bar.
     */
    private fun showError() {
        progressBar.visibility = View.INVISIBLE
        rewardsDetailsContainer.visibility = View.GONE
        errorMessage.visibility = View.VISIBLE
    }

    private fun navigateToLearnMoreUrl(url: String) {
        openWebView(url)
    }

    private fun navigateToShareFeedbackUrl(url: String) {
        openWebView(url)
    }

    /**
     * Both URL observers end here. The title is empty, and the two boolean flags are passed
     * unchanged to WebViewActivity.createIntent. requireActivity throws IllegalStateException if a
     * URL arrives while the fragment is not attached.
     */
    private fun openWebView(url: String) {
        startActivity(WebViewActivity.createIntent(requireActivity(), "", url, true, true))
    }

}
