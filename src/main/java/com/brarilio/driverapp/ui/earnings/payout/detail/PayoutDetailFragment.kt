/*
 * Shows the details of one payout. The payout ID is read from the fragment arguments and passed to
 * PayoutDetailViewModel, and the view model's LiveData streams then drive every view update and
 * every navigation. onViewCreated first binds the views, then registers the observers and only
 * then starts the load, because the observers write into fields that bindViews assigns. One-shot
 * events are unwrapped with getContentIfNotHandled or wasConsumed. The adjustment banner is drawn
 * in one of two layouts, standard or V1 ballot, chosen by the Boolean that arrives with each
 * banner emission.
 */
package com.brarilio.driverapp.ui.earnings.payout.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.enums.BannerStyle
import com.brarilio.driverapp.core.models.enums.PayoutStatus
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitActivity
import com.brarilio.driverapp.ui.earnings.week.WeeklyPayActivity
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity
import javax.inject.Inject

class PayoutDetailFragment : BaseDialogFragment() {

    /**
     * Filled by injectPayoutDetailFragment in onCreate; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PayoutDetailViewModel>
    private lateinit var payoutDetailViewModel: PayoutDetailViewModel
    /**
     * These lateinit views are assigned only in bindViews, so no observer or binder may touch them
     * before bindViews has run.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var availableBalanceValueText: TextView
    private lateinit var payoutDetailDepositePeriod: TextView
    private lateinit var payoutInitiatedOn: TextView
    private lateinit var payoutEarningPeriod: TextView
    private lateinit var payoutStatusPeriod: TextView
    private lateinit var payoutStatusImageView: ImageView
    private lateinit var layoutEarnings: View
    private lateinit var paymentMadeForAndMadeByTextView: TextView
    private lateinit var paymentPercentageInclusiveTextView: TextView

    // region adjustment CTA
    private var earningsAdjustmentCta: ViewGroup? = null
    /**
     * The banner views are nullable and written with safe calls, so if a view is missing from the
     * layout its binding step is skipped rather than failing.
     */
    private var earningsAdjustmentCtaText: TextView? = null
    private var earningsAdjustmentCtaTextBody: TextView? = null
    private var earningsAdjustmentCtaActionButton: Button? = null
    private var earningsAdjustmentCtaDismiss: TextView? = null
    // endregion

    // region adjustment CTA V1 ballot
    private var earningsAdjustmentCtaV1Ballot: ViewGroup? = null
    /**
     * The ballot views mirror the standard banner fields one to one; bindBallotAdjustmentCta
     * writes only to these.
     */
    private var earningsAdjustmentCtaTextV1Ballot: TextView? = null
    private var earningsAdjustmentCtaTextBodyV1Ballot: TextView? = null
    private var earningsAdjustmentCtaActionButtonV1Ballot: Button? = null
    private var earningsAdjustmentCtaDismissV1Ballot: TextView? = null
    // endregion

    companion object {

        /**
         * The ID is stored under "payoutId", the same key onViewCreated reads back; if the two
         * keys differ, no payout is loaded.
         */
        fun newInstance(payoutId: String): Fragment {
            val bundle = Bundle().apply {
                putString("payoutId", payoutId)
            }

            return PayoutDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the next statement, which reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.injectPayoutDetailFragment(this)

        // Because the provider is scoped to this fragment, it returns the same view model instance
        // for as long as the fragment stays in scope.
        payoutDetailViewModel = ViewModelProviders
            .of(this, viewModelFactory)[PayoutDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.payout_detail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        // Observers are registered before the load, so the loading flag and the results are bound
        // to views that already exist.
        observeViewModel()

        // load the payout detail data based on the ID passed in the arguments
        arguments?.apply {
            // If the arguments or the ID are missing, nothing is loaded and the views keep their
            // layout defaults.
            getString("payoutId")?.let {
                payoutDetailViewModel.loadPayoutDetail(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // not stacked on top of an old one when the view is recreated.
        payoutDetailViewModel.isLoadingLiveData.observe(
            viewLifecycleOwner,
            Observer { this.setProgressVisible(it) }
        )

        payoutDetailViewModel.payoutDetailLiveData.observe(
            viewLifecycleOwner,
            Observer { this.bindPayoutUiModel(it) }
        )

        payoutDetailViewModel.dateStringLiveData.observe(
            viewLifecycleOwner,
            Observer { activity?.title = it }
        )

        // The pair holds the CTA, which may be null, and the flag that selects the ballot layout.
        payoutDetailViewModel.bannerLiveData.observe(
            viewLifecycleOwner,
            Observer { this.bindAdjustmentCta(it.first, it.second) }
        )

        payoutDetailViewModel.webViewUrl.observe(
            viewLifecycleOwner,
            Observer {
                // A null result skips navigation, and DasherDebitActivity opens only when a link
                // is present and the fragment is attached to an activity.
                it.getContentIfNotHandled()?.let { link ->
                    activity?.let { DasherDebitActivity.open(it, link) }
                }
            }
        )

        payoutDetailViewModel.navigateToHelp.observe(
            viewLifecycleOwner,
            Observer {
                // Do not start SelfHelpActivity when the event was previously consumed
                if (it.wasConsumed()) {
                    return@Observer
                }
                // The activity is used only as the Intent context; when the fragment is detached,
                // nothing is started.
                activity?.let { startActivity(Intent(it, SelfHelpActivity::class.java)) }
            }
        )

        payoutDetailViewModel.primaryWeekPositionLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // The pair holds the month index and then the week index; this path keeps the
                // default isBallotPayEnabled of true.
                it.getContentIfNotHandled()?.let { position -> startWeeklyPayActivity(position.first, position.second) }
            }
        )

        payoutDetailViewModel.weekPositionLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Same indexes as the primary path, but this one passes false for
                // isBallotPayEnabled.
                it.getContentIfNotHandled()?.let { position ->
                    this.startWeeklyPayActivity(
                        position.first,
                        position.second,
                        false
                    )
                }
            }
        )

        payoutDetailViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            Observer { this.showErrorDialog(it) }
        )

        payoutDetailViewModel.showJctLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // A non-null value sets both JCT texts to showJct; an already handled event falls
                // through to the branch that hides both, so a redelivered event hides them.
                it.getContentIfNotHandled()?.let { showJct ->
                    paymentMadeForAndMadeByTextView.isVisible = showJct
                    paymentPercentageInclusiveTextView.isVisible = showJct
                } ?: kotlin.run {
                    paymentMadeForAndMadeByTextView.isVisible = false
                    paymentPercentageInclusiveTextView.isVisible = false
                }
            }
        )

        payoutDetailViewModel.paymentMadeTextLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Only the text is set here; visibility for these two views is controlled only by
                // showJctLiveData.
                it.getContentIfNotHandled()?.let { textModel ->
                    paymentMadeForAndMadeByTextView.text = textModel.paymentMadeForAndMadeByMsg
                    paymentPercentageInclusiveTextView.text = textModel.paymentPercentageInclusiveMsg
                }
            }
        )
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)
        availableBalanceValueText = view.findViewById(R.id.payout_detail_amount)
        payoutDetailDepositePeriod = view.findViewById(R.id.payout_detail_deposite_period)
        payoutInitiatedOn = view.findViewById(R.id.payout_initiated_on)
        payoutEarningPeriod = view.findViewById(R.id.payout_detail_earning_period)
        payoutStatusPeriod = view.findViewById(R.id.payout_status_period)
        payoutStatusImageView = view.findViewById(R.id.payout_state_icon)
        layoutEarnings = view.findViewById(R.id.layout_earnings)
        paymentMadeForAndMadeByTextView =
            view.findViewById(R.id.payment_made_for_and_made_by_textview)
        paymentPercentageInclusiveTextView =
            view.findViewById(R.id.payment_percentage_inclusive_textview)

        // No navigation starts here; WeeklyPayActivity opens only when a week-position event
        // reaches one of the observers above.
        layoutEarnings.setOnClickListener {
            payoutDetailViewModel.updateWeekPosition()
        }
        // adjustment CTA
        earningsAdjustmentCta = view.findViewById(R.id.earnings_adjustment_cta)
        earningsAdjustmentCtaText = view.findViewById(R.id.earnings_adjustment_cta_text)
        earningsAdjustmentCtaTextBody = view.findViewById(R.id.earnings_adjustment_cta_text_body)
        earningsAdjustmentCtaActionButton = view.findViewById(R.id.earnings_adjustment_cta_action_button)
        earningsAdjustmentCtaDismiss = view.findViewById(R.id.earnings_adjustment_cta_dismiss)

        // adjustment CTA V1 ballot
        earningsAdjustmentCtaV1Ballot = view.findViewById(R.id.earnings_adjustment_cta_v1_ballot)
        earningsAdjustmentCtaTextV1Ballot = view.findViewById(R.id.earnings_adjustment_cta_text_v1_ballot)
        earningsAdjustmentCtaTextBodyV1Ballot = view.findViewById(R.id.earnings_adjustment_cta_text_body_v1_ballot)
        earningsAdjustmentCtaActionButtonV1Ballot = view.findViewById(R.id.earnings_adjustment_cta_action_button_v1_ballot)
        earningsAdjustmentCtaDismissV1Ballot = view.findViewById(R.id.earnings_adjustment_cta_dismiss_v1_ballot)
    }

    /**
     * Returns a pair of color resource IDs, foreground then background. For example, WARNING maps
     * to the warning pair, while null or any style not listed maps to the default pair.
     */
    private fun resolveBannerColors(style: BannerStyle?): Pair<Int, Int> {
        return when (style) {
            BannerStyle.HIGHLIGHT -> R.color.dls_banner_highlight_foreground to R.color.dls_banner_highlight_background
            BannerStyle.INFORMATIONAL -> R.color.dls_banner_informational_foreground to R.color.dls_banner_informational_background
            BannerStyle.POSITIVE -> R.color.dls_banner_positive_foreground to R.color.dls_banner_positive_background
            BannerStyle.NEGATIVE -> R.color.dls_banner_negative_foreground to R.color.dls_banner_negative_background
            BannerStyle.WARNING -> R.color.dls_banner_warning_foreground to R.color.dls_banner_warning_background
            else -> R.color.dls_banner_default_foreground to R.color.dls_banner_default_background
        }
    }

    private fun bindPayoutUiModel(uiModel: PayoutDetailUIModel) {
        availableBalanceValueText.text = uiModel.amount
        payoutDetailDepositePeriod.text = uiModel.depositType
        payoutInitiatedOn.text = uiModel.initiatedOn
        // statusRes is used directly as a drawable resource ID.
        payoutStatusImageView.setImageResource(uiModel.statusRes)
        // The string resource is formatted with two arguments, periodStart and then periodEnd.
        payoutEarningPeriod.text =
            getString(R.string.time_period_start_end, uiModel.periodStart, uiModel.periodEnd)

        // A FAILED payout shows the blocked text; every other status shows periodEnd, the same
        // date used at the end of the earning period.
        payoutStatusPeriod.text = when (uiModel.status) {
            PayoutStatus.FAILED -> getString(R.string.blocked)
            else -> uiModel.periodEnd
        }
    }

    private fun bindAdjustmentCta(
        cta: PayoutConfigResponse.EmbeddedCta?,
        isAdjustmentBallotV1Eligible: Boolean
    ) {
        // A null CTA returns early, so neither banner's visibility is changed here.
        if (cta == null) return
        // Only the chosen layout is written; the other banner's visibility is left as it was.
        if (isAdjustmentBallotV1Eligible) {
            bindBallotAdjustmentCta(cta)
        } else {
            bindStandardAdjustmentCta(cta)
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * isBallotPayEnabled defaults to true, and only the weekPositionLiveData observer passes
     * false.
     */
    private fun startWeeklyPayActivity(
        monthIndex: Int?,
        weekIndex: Int?,
        isBallotPayEnabled: Boolean = true
    ) {
        activity?.let {
            val intent =
                Intent(it, WeeklyPayActivity::class.java)

            intent.apply {
                putExtra("pay-month-index-key", monthIndex)
                putExtra("pay-week-index-key", weekIndex)
                putExtra("bundle_ballot_pay_enabled", isBallotPayEnabled)
            }
            // Called inside the activity check, so the call does nothing while the fragment is
            // detached.
            startActivity(intent)
        }
    }

    private fun bindStandardAdjustmentCta(cta: PayoutConfigResponse.EmbeddedCta) {
        // The style is resolved first because the colors are applied after the content is set.
        val (foregroundColor, backgroundColor) = resolveBannerColors(cta.style)
        // show the adjustment CTA
        earningsAdjustmentCta?.isVisible = true

        // populate the text fields
        earningsAdjustmentCtaText?.text = cta.title
        // Only null hides the body; an empty string leaves it visible with no text.
        if (cta.body != null) {
            earningsAdjustmentCtaTextBody?.isVisible = true
            earningsAdjustmentCtaTextBody?.text = cta.body
        } else {
            earningsAdjustmentCtaTextBody?.isVisible = false
        }

        // show the action button only when the CTA has an action
        val ctaAction = cta.ctaAction
        if (ctaAction != null) {
            earningsAdjustmentCtaActionButton?.isVisible = true
            earningsAdjustmentCtaActionButton?.text = ctaAction.text
            // Each bind replaces the listener, so a tap sends the most recently bound ctaAction to
            // the view model.
            earningsAdjustmentCtaActionButton?.setOnClickListener {
                payoutDetailViewModel.onPayoutActionClicked(ctaAction)
            }
        } else {
            earningsAdjustmentCtaActionButton?.isVisible = false
        }

        // The dismiss view is always hidden on this screen.
        earningsAdjustmentCtaDismiss?.isVisible = false

        // The resource IDs are turned into color values here. The foreground color goes to both
        // text views and the background color to the container, while the action button keeps its
        // own colors.
        earningsAdjustmentCtaText?.setTextColor(resources.getColor(foregroundColor))
        earningsAdjustmentCtaTextBody?.setTextColor(resources.getColor(foregroundColor))
        earningsAdjustmentCta?.setBackgroundColor(resources.getColor(backgroundColor))
    }

    /**
     * Same steps as bindStandardAdjustmentCta, applied to the V1 ballot views, so a change to one
     * method usually needs the same change in the other.
     */
    private fun bindBallotAdjustmentCta(cta: PayoutConfigResponse.EmbeddedCta) {
        val (foregroundColor, backgroundColor) = resolveBannerColors(cta.style)
        // show the adjustment CTA for ballot layout
        earningsAdjustmentCtaV1Ballot?.isVisible = true

        // populate the text fields for ballot layout
        earningsAdjustmentCtaTextV1Ballot?.text = cta.title
        if (cta.body != null) {
            earningsAdjustmentCtaTextBodyV1Ballot?.isVisible = true
            earningsAdjustmentCtaTextBodyV1Ballot?.text = cta.body
        } else {
            earningsAdjustmentCtaTextBodyV1Ballot?.isVisible = false
        }

        // show the action button only when the CTA has an action, for ballot layout
        val ctaAction = cta.ctaAction
        if (ctaAction != null) {
            earningsAdjustmentCtaActionButtonV1Ballot?.isVisible = true
            earningsAdjustmentCtaActionButtonV1Ballot?.text = ctaAction.text
            earningsAdjustmentCtaActionButtonV1Ballot?.setOnClickListener {
                payoutDetailViewModel.onPayoutActionClicked(ctaAction)
            }
        } else {
            earningsAdjustmentCtaActionButtonV1Ballot?.isVisible = false
        }

        // The ballot dismiss view is also always hidden.
        earningsAdjustmentCtaDismissV1Ballot?.isVisible = false

        earningsAdjustmentCtaTextV1Ballot?.setTextColor(resources.getColor(foregroundColor))
        earningsAdjustmentCtaTextBodyV1Ballot?.setTextColor(resources.getColor(foregroundColor))
        earningsAdjustmentCtaV1Ballot?.setBackgroundColor(resources.getColor(backgroundColor))
    }
}
