/*
 * Shows a bottom sheet with a pay challenge's progress and details, filled entirely from LiveData
 * on a view model that is scoped to the host activity. The companion factory stores the challenge
 * id and event name in the arguments and shows the sheet. onAttach injects the factory and gets
 * the view model. setupDialog inflates the layout, binds the views, registers the observers and
 * hands the arguments to the view model, and every onResume requests the details again. The
 * observers switch between a loading indicator and the content, fill in the texts and the progress
 * bar, show errors as toasts, and close the sheet on an exit event.
 */
package com.brarilio.driverapp.ui.paycampaigns.challengeprogress

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.paycampaigns.challengestate.ChallengeDetailedProgressViewState
import com.brarilio.driverapp.ui.paycampaigns.challengestate.ChallengeDetailsViewState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

class ChallengeProgressFragment : BottomSheetDialogFragment() {

    /**
     * Set by the app component in onAttach, and it must be set before the ViewModelProviders call
     * that follows it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChallengeProgressViewModel>

    /**
     * Scoped to the host activity rather than to this fragment, so a later sheet in the same
     * activity gets the same instance, along with the last values its LiveData holds.
     */
    private lateinit var viewModel: ChallengeProgressViewModel

    /**
     * Every view field is assigned only in bindViews during setupDialog; reading one before that
     * throws for an uninitialized lateinit property.
     */
    private lateinit var loadingProgressView: View
    private lateinit var scrollableContent: ViewGroup
    private lateinit var challengeAmountHeader: TextView
    private lateinit var deliveriesCompletionSummary: TextView
    private lateinit var remainingDays: TextView
    private lateinit var challengeCompletionProgressBar: ProgressBar
    private lateinit var completedDeliveriesDetail: TextView
    private lateinit var challengeDatesDetail: TextView
    private lateinit var payAmountDetail: TextView
    private lateinit var challengeSubMarketString: TextView
    private lateinit var startingPoints: TextView
    private lateinit var actionButton: View
    private lateinit var actionButtonFadeGradient: View
    private lateinit var closeActionView: View

    companion object Factory {

        @JvmStatic
        fun newInstanceAndShow(challengeId: Int, eventName: String, fragmentManager: FragmentManager): ChallengeProgressFragment {
            Logger.warn("ChallengeProgressFragment", "show ChallengeProgressFragment for the challengeDetailsId - $challengeId")
            val args = Bundle()
            args.putInt("EXTRA_CHALLENGE_ID", challengeId)
            args.putString("EXTRA_EVENT_NAME", eventName)
            val fragment = ChallengeProgressFragment()
            fragment.arguments = args
            // show commits a fragment transaction, so it must be called before the fragment
            // manager saves its state; the tag is the class name.
            fragment.show(fragmentManager, "ChallengeProgressFragment")
            return fragment
        }
    }

    // Dismiss unless the exit event has already been handled
    private fun dismissOnExit(oneTimeEvent: OneTimeEvent<out Any>) {
        if (!(oneTimeEvent.consumeHandledState())) {
            dismissSheet()
        }
    }

    private fun bindViews(dialog: Dialog) {
        loadingProgressView = dialog.findViewById(R.id.progress_bar)
        scrollableContent = dialog.findViewById(R.id.challenge_details_container)
        challengeAmountHeader = dialog.findViewById(R.id.challenge_details_title)
        deliveriesCompletionSummary = dialog.findViewById(R.id.total_deliveries_complete_status)
        remainingDays = dialog.findViewById(R.id.num_days_left)
        challengeCompletionProgressBar = dialog.findViewById(R.id.progressBar)

        completedDeliveriesDetail = dialog.findViewById(R.id.challenge_details_rule_one)
        challengeDatesDetail = dialog.findViewById(R.id.challenge_details_timeline)
        payAmountDetail = dialog.findViewById(R.id.challenge_details_amount)
        challengeSubMarketString = dialog.findViewById(R.id.challenge_details_sub_market)
        startingPoints = dialog.findViewById(R.id.starting_points)

        actionButton = dialog.findViewById(R.id.challenge_details_ok)
        closeActionView = dialog.findViewById(R.id.close_icon)
        actionButtonFadeGradient = dialog.findViewById(R.id.button_fade_gradient)

        // The OK button and the close icon take the same dismiss path, which allows state loss, so
        // a tap that comes after the state is saved does not throw.
        actionButton.setOnClickListener { dismissSheet() }
        closeActionView.setOnClickListener { dismissSheet() }
    }

    private fun observeViewModel() {
        // Each observer uses the fragment as its lifecycle owner, so values are delivered only
        // while the fragment is at least started, and the observers are removed when it is
        // destroyed.
        viewModel.progressVisible.observe(this, Observer { shouldShowProgress ->
            setLoadingState(shouldShowProgress)
        })

        viewModel.challengeAmount.observe(this, Observer { challengeAmount ->
            showChallengeAmount(challengeAmount)
        })

        viewModel.detailedProgress.observe(this, Observer { detailedProgressState ->
            bindProgress(detailedProgressState)
        })

        viewModel.detailsViewState.observe(this, Observer { detailsViewState ->
            bindDetails(detailsViewState)
        })

        // A null submarkets value clears the text instead of leaving the previous text in place.
        viewModel.submarketsText.observe(this, Observer { startingPoints ->
            setStartingPoints(startingPoints ?: "")
        })

        // A null message still shows a toast, with empty text, rather than being skipped.
        viewModel.errorMessage.observe(this, Observer { errorMessage ->
            showToast(errorMessage.orEmpty())
        })

        viewModel.exitEvent.observe(this, Observer { exitChallengeView ->
            dismissOnExit(exitChallengeView)
        })
    }


    private fun showChallengeAmount(challengeAmountString: String) {
        challengeAmountHeader.setText(challengeAmountString)
    }

    private fun bindDetails(detailsViewStateDomain: ChallengeDetailsViewState) {
        completedDeliveriesDetail.setText(detailsViewStateDomain.completionTarget)
        challengeDatesDetail.setText(detailsViewStateDomain.timeSpan)
        payAmountDetail.setText(detailsViewStateDomain.payment)
        challengeSubMarketString.setText(detailsViewStateDomain.location)
    }

    private fun bindProgress(detailedProgressViewState: ChallengeDetailedProgressViewState) {
        deliveriesCompletionSummary.setText(detailedProgressViewState.deliveriesCompletionSummary)
        remainingDays.setText(detailedProgressViewState.remainingDays)
        challengeCompletionProgressBar.setProgress(detailedProgressViewState.progressRatio)
    }

    private fun setLoadingState(shouldShowProgress: Boolean) {
        // The content, the action button and its fade gradient are hidden and shown together, so
        // the button is hidden whenever the loading indicator is showing.
        if (shouldShowProgress) {
            FragmentUtils.hide(scrollableContent)
            FragmentUtils.hide(actionButton)
            FragmentUtils.hide(actionButtonFadeGradient)
            FragmentUtils.show(loadingProgressView)
        } else {
            FragmentUtils.hide(loadingProgressView)
            FragmentUtils.show(scrollableContent)
            FragmentUtils.show(actionButton)
            FragmentUtils.show(actionButtonFadeGradient)
        }
    }

    private fun setStartingPoints(startingPointsText: CharSequence) {
        startingPoints.setText(startingPointsText)
    }

    private fun showToast(errorMessage: String) {
        // Uses the application context, so showing the toast does not depend on this fragment
        // still being attached.
        Toast.makeText(DoorDashApp.getInstance().applicationContext, errorMessage,
                Toast.LENGTH_SHORT).show()
    }

    private fun dismissSheet() {
        // Allowing state loss lets taps and exit events close the sheet even after the state has
        // been saved; the cost is that the dismissal may be missing from the restored state.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = DoorDashApp.getInstance()
        app.appComponent.injectChallengeProgressFragment(this)
        // The cast throws if the host is not a FragmentActivity.
        val activity = context as FragmentActivity
        viewModel = ViewModelProviders.of(activity, viewModelFactory).get(
                ChallengeProgressViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the bottom sheet theme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the sheet fetches the challenge again.
        viewModel.fetchChallengeDetails()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // The order matters here: views are bound before any observer can write to them, and the
        // arguments reach the view model only after the observers exist.
        dialog.setContentView(R.layout.bottom_sheet_challenge_details)
        bindViews(dialog)
        observeViewModel()
        viewModel.loadArguments(arguments)
    }

}
