/*
 * Shows one week of earnings. The fragment reads the month index, week index and two flags from
 * its arguments, and asks WeeklyEarningsViewModel to load that week. Then it binds whatever the
 * view model publishes through LiveData. The ballot-pay flag picks one of two sets of summary
 * views at view creation, and the view model's summary and state streams each fill one of those
 * sets. A RecyclerView below the summary lists pay items. One-time events open details screens,
 * dialogs and toasts. Calls must follow the fragment lifecycle: injection and the view model come
 * in onCreate, views and observers in onViewCreated.
 */
package com.brarilio.driverapp.ui.earnings.week;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.OneTimeEvent;
import com.brarilio.driverapp.core.models.domain.PayData;
import com.brarilio.driverapp.core.models.network.response.EarningAdjustmentCtaResponse;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.common.WebViewActivity;
import com.brarilio.driverapp.ui.earnings.common.view.PayDataDetailDialog;
import com.brarilio.driverapp.ui.earnings.dash.DashDynamicPayActivity;
import com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsActivity;
import com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsFragment;

import javax.inject.Inject;

public class WeeklyPayFragment extends BaseDialogFragment {

    /**
     * Created in onCreate and scoped to this fragment through ViewModelProviders, so the same
     * instance survives a configuration change.
     */
    private WeeklyEarningsViewModel viewModel;

    /**
     * Filled by the app component's injectWeeklyPayFragment call in onCreate. It must be set
     * before the view model is requested on the next line there.
     */
    @SuppressWarnings("Injectable")
    @Inject
    ViewModelFactory<WeeklyEarningsViewModel> viewModelFactory;

    /**
     * Views for the non-ballot summary, looked up only when ballotPayEnabled is false and null
     * otherwise. transferFailedGroup and transferFailureDescription are shared: each mode fills
     * them from a different id.
     */
    private Group summaryGroup;
    private TextView weekDates;
    private TextView earningsTotal;
    private TextView doordashPayValue;
    private TextView customerTipValue;
    private TextView activeTimeValue;
    private TextView dashTimeValue;
    private TextView deliveriesValue;
    private Group transferFailedGroup;
    private TextView transferFailureDescription;
    private Group customerTipGroup;

    /**
     * Views for the ballot-pay summary, looked up only when ballotPayEnabled is true and null
     * otherwise.
     */
    private ConstraintLayout ballotSummaryGroup;
    private TextView ballotEarningsTotal;
    private TextView ballotDoordashPayValue;
    private TextView ballotTipValue;
    private TextView ballotActiveTimeValue;
    private TextView ballotDashTimeValue;
    private TextView ballotDeliveriesValue;
    private TextView ballotAdjustmentValue;
    private TextView ballotAdjustmentLabel;
    private TextView ballotOtherPayValue;
    private TextView ballotOtherPayLabel;
    private TextView ballotDoordashPayLabel;

    /**
     * The earnings adjustment banner, which exists only in ballot mode. bindBanner fills it.
     */
    private ConstraintLayout adjustmentCta;
    private AppCompatImageView promoIcon;
    private AppCompatTextView ctaText;
    private Button learnMoreButton;

    private WeeklyPayAdapter adapter;

    /**
     * Read from the arguments in onCreate and false when there are none. Because onViewCreated
     * runs after onCreate, this value is already set when it picks the view set.
     */
    private boolean ballotPayEnabled;

    private void openWebPage(String url) {
        startActivity(WebViewActivity.createIntent(requireActivity(), "", url, true, true));
    }

    /**
     * These argument keys are separate from the activity's intent extra keys. onCreate reads
     * exactly these four keys back.
     */
    public static WeeklyPayFragment newInstance(final int monthIndex, final int weekIndex,
                                                final boolean ballotPayEnabled, final boolean pushTriggered) {
        WeeklyPayFragment fragment = new WeeklyPayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag-pay-month-index", monthIndex);
        bundle.putInt("tag-pay-week-index", weekIndex);
        bundle.putBoolean("extra-ballot-pay-enabled", ballotPayEnabled);
        bundle.putBoolean("extra-push-triggered", pushTriggered);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Every observer is tied to the view lifecycle owner. Observers are dropped when the view is
     * destroyed and added again by the next onViewCreated, so callbacks never touch views from an
     * old layout. LiveData redelivers its latest value on re-attach, which is why most events
     * below are read through a handled check.
     */
    private void observeViewModel() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        viewModel.getLoading().observe(viewLifecycleOwner, this::onLoadingChanged);
        viewModel.getListItems().observe(viewLifecycleOwner, items -> {
            // A null list is ignored, which leaves the current rows in place rather than clearing
            // them.
            if (items == null) {
                return;
            }
            adapter.setItems(items);
        });
        viewModel.getNoDataEvent().observe(viewLifecycleOwner, result -> {
            if (result.isHandled()) {
                return;
            }
            showLoadError();
        });

        // bindWeekSummary writes only non-ballot views, and onPayDataChanged writes only ballot
        // views. Each therefore expects its stream to emit only in the matching mode.
        viewModel.getSummary().observe(viewLifecycleOwner, this::bindWeekSummary);
        viewModel.getState().observe(viewLifecycleOwner, this::onPayDataChanged);
        viewModel.getDashPayEvent().observe(viewLifecycleOwner, this::onDashPayChanged);
        viewModel.getChallengeId().observe(viewLifecycleOwner, this::onChallengeEarningsChanged);
        viewModel.getErrorMessage().observe(viewLifecycleOwner, message -> Toast.makeText(DoorDashApp.getInstance(), message, Toast.LENGTH_SHORT).show());
        viewModel.getJobPayEvent().observe(viewLifecycleOwner, (oneTimeEvent) -> {
            // getContentIfNotHandled yields the data once and null afterwards. A re-attached
            // observer therefore does not open the same detail dialog a second time.
            PayData.JobPayData data = oneTimeEvent.getContentIfNotHandled();
            if (data == null) {
                return;
            }
            PayDataDetailDialog
                .newInstance(data)
                .show(requireFragmentManager(), PayDataDetailDialog.class.getName());
        });
        viewModel.getReferralEvent().observe(viewLifecycleOwner, (oneTimeEvent) -> {
            // consumeHandledState reports whether the event was already handled. The referral
            // sheet opens in the child fragment manager only on the first delivery.
            if (oneTimeEvent != null && !oneTimeEvent.consumeHandledState()) {
                ReferralStatusDetailsFragment.showReferralDetails(getChildFragmentManager());
            }
        });
        viewModel.getIncentivesError().observe(viewLifecycleOwner, (oneTimeEvent) -> {
            if (oneTimeEvent != null && !oneTimeEvent.consumeHandledState()) {
                Toast.makeText(getContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the adjustment banner for a non-empty type; a null or empty type returns early and
     * leaves the banner as the layout set it. "meet_min_earning_potential" hides the promo icon
     * and uses the default background. "over_min_earning_potential" shows the icon, uses the
     * highlight background and hides the adjustment row. Any other type makes the banner visible
     * with its text but changes neither icon nor background. The Learn more tap does nothing when
     * the response has no action.
     */
    private void bindBanner(EarningAdjustmentCtaResponse cta) {
        if (cta == null || cta.getType() == null || cta.getType().isEmpty()) {
            return;
        }
        adjustmentCta.setVisibility(View.VISIBLE);
        ctaText.setText(cta.getText());
        learnMoreButton.setOnClickListener(v -> {
            if (cta.getAction() == null) {
                return;
            }
            AnalyticsEvents.weeklyBannerLearnMore();
            openWebPage(cta.getAction().getLink());
        });
        // The banner view event is logged on every bind, so a rebind logs it again.
        if ("meet_min_earning_potential".equals(cta.getType())) {
            promoIcon.setVisibility(View.GONE);
            AnalyticsEvents.viewWeeklyBanner("min_pay");
            adjustmentCta.setBackgroundColor(getResources().getColor(R.color.dls_banner_default_background));
        } else if ("over_min_earning_potential".equals(cta.getType())) {
            promoIcon.setVisibility(View.VISIBLE);
            AnalyticsEvents.viewWeeklyBanner("top_up");
            adjustmentCta.setBackgroundColor(getResources().getColor(R.color.dls_banner_highlight_background));
            ballotAdjustmentLabel.setVisibility(View.GONE);
            ballotAdjustmentValue.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the ballot summary and sets the action bar title to the week dates. The adjustment and
     * other-pay rows are only ever made visible here. When the amount is null or 0, or
     * shouldShowOtherPay is false, those rows keep the visibility they already had. Each info
     * label opens its bottom sheet only when its info object is present.
     */
    private void bindPayDetails(BallotPayWeekSummaryUiModel payData) {
        ballotSummaryGroup.setVisibility(View.VISIBLE);

        setTitle(payData.getWeekDates());
        ballotEarningsTotal.setText(payData.getWeekTotalPayDisplay());
        ballotDoordashPayValue.setText(payData.getDoorDashPayDisplay());
        ballotDoordashPayLabel.setOnClickListener(v -> {
            if (payData.getDoorDashPayInfo() == null) {
                return;
            }
            EarningInfoBottomSheet.showEarningInfo("doordash_pay", payData.getDoorDashPayInfo(), getChildFragmentManager());
            AnalyticsEvents.weeklyMoreInfo("doordash_pay");
        });
        ballotTipValue.setText(payData.getCustomerTipDisplay());

        if ((payData.getEarningsAdjustmentAmount() != null) && (payData.getEarningsAdjustmentAmount() > 0)) {
            ballotAdjustmentValue.setVisibility(View.VISIBLE);
            ballotAdjustmentLabel.setVisibility(View.VISIBLE);
            ballotAdjustmentValue.setText(payData.getEarningsAdjustmentDisplay());
            ballotAdjustmentLabel.setOnClickListener(v -> {
                if (payData.getEarningAdjustmentInfo() == null) {
                    return;
                }
                EarningInfoBottomSheet.showEarningInfo("earnings_adjustment", payData.getEarningAdjustmentInfo(), getChildFragmentManager());
                AnalyticsEvents.weeklyMoreInfo("earnings_adjustment");
            });
        }

        if (payData.getShouldShowOtherPay()) {
            ballotOtherPayValue.setVisibility(View.VISIBLE);
            ballotOtherPayLabel.setVisibility(View.VISIBLE);
            ballotOtherPayValue.setText(payData.getOtherPayDisplay());
            ballotOtherPayLabel.setOnClickListener(v -> {
                if (payData.getOtherPayInfo() == null) {
                    return;
                }
                EarningInfoBottomSheet.showEarningInfo("other_pay", payData.getOtherPayInfo(), getChildFragmentManager());
                AnalyticsEvents.weeklyMoreInfo("other_pay");
            });
        }

        ballotActiveTimeValue.setText(String.valueOf(payData.getActiveTimeDuration()));
        ballotDashTimeValue.setText(String.valueOf(payData.getDashTimeDuration()));
        // A null delivery count shows as "0". The two durations above are passed through
        // String.valueOf, so a null duration would show as "null".
        ballotDeliveriesValue.setText(String.valueOf(payData.getDeliveriesNumber() != null ? payData.getDeliveriesNumber() : 0));

        if (payData.getEarningsAdjustmentCtaResponse() != null) {
            bindBanner(payData.getEarningsAdjustmentCtaResponse());
        }
    }

    private void onPayDataChanged(BallotPayWeekSummaryUiModel payData) {
        if (payData == null) {
            return;
        }
        bindPayDetails(payData);
    }

    /**
     * Each loading change is acted on once. true shows the progress dialog with the loading text,
     * and false dismisses it.
     */
    private void onLoadingChanged(OneTimeEvent<Boolean> isLoading) {
        Boolean result = isLoading.getContentIfNotHandled();
        if (result == null) {
            return;
        }
        if (result) {
            showProgress(R.string.progress_loading);
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Does nothing while the fragment is detached. Otherwise the host must be an
     * AppCompatActivity, or the cast throws.
     */
    private void setTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ActionBar supportactionbar = ((AppCompatActivity) activity).getSupportActionBar();
        if (supportactionbar != null) {
            supportactionbar.setTitle(title);
        }
    }

    /**
     * The transfer failure message must be non-null. An empty message hides the failure group, and
     * any other message shows it with that text.
     */
    private void bindWeekSummary(WeekSummary weekSummary) {
        customerTipGroup.setVisibility(weekSummary.getDoShowCustomerTip() ? View.VISIBLE : View.GONE);
        transferFailedGroup.setVisibility(!weekSummary.getTransferFailedMessage().isEmpty() ? View.VISIBLE : View.GONE);
        transferFailureDescription.setText(weekSummary.getTransferFailedMessage());

        summaryGroup.setVisibility(View.VISIBLE);
        weekDates.setText(weekSummary.getWeekDates());
        earningsTotal.setText(weekSummary.getEarningsTotal());
        doordashPayValue.setText(weekSummary.getDoorDashPay());
        customerTipValue.setText(weekSummary.getCustomerTip());
        activeTimeValue.setText(weekSummary.getActiveTimeDuration());
        dashTimeValue.setText(weekSummary.getDashTimeDuration());
        deliveriesValue.setText(weekSummary.getDeliveriesNumber());
    }

    /**
     * Shows the error toast and then closes the whole host activity, not just this fragment.
     */
    private void showLoadError() {
        showToastRes(R.string.payments_week_retrieve_weekly_pay_data_error);
        requireActivity().finish();
    }

    /**
     * Opens challenge earnings for the id carried by the event, once per event.
     */
    private void onChallengeEarningsChanged(OneTimeEvent<Integer> event) {
        Integer challengeId = event.getContentIfNotHandled();
        if (challengeId == null) {
            return;
        }
        startActivity(ChallengeEarningsActivity.newIntent(requireActivity(), challengeId));
    }

    /**
     * Opens the per-dash pay screen for the tapped dash, once per event.
     */
    private void onDashPayChanged(OneTimeEvent<PayData.DashPayData> event) {
        PayData.DashPayData dashPayValue = event.getContentIfNotHandled();
        if (dashPayValue == null) {
            return;
        }
        startActivity(
                DashDynamicPayActivity.newIntent(requireActivity(), dashPayValue));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next line, which needs viewModelFactory.
        DoorDashApp.getInstance().getAppComponent().injectWeeklyPayFragment(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WeeklyEarningsViewModel.class);
        // Defaults used when there are no arguments: month 0, week 0, and ballot pay off.
        int monthIndex = 0;
        int weekIndex = 0;

        Bundle bundle = getArguments();
        if (bundle != null) {
            monthIndex = bundle.getInt("tag-pay-month-index");
            weekIndex = bundle.getInt("tag-pay-week-index");
            ballotPayEnabled = bundle.getBoolean("extra-ballot-pay-enabled");
            // For a push-triggered launch, onBallotClicked is called before selectWeek. Because
            // onCreate also runs after recreation, both calls repeat whenever the fragment is
            // recreated.
            if (bundle.getBoolean("extra-push-triggered")) {
                viewModel.onBallotClicked();
            }
        }
        viewModel.selectWeek(monthIndex, weekIndex, ballotPayEnabled);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_by_week, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only one view set is looked up, chosen by the flag. The other set's fields stay null.
        if (ballotPayEnabled) {
            ballotSummaryGroup = view.findViewById(R.id.ballot_detailed_dash_summary_views_group_ballot_pay);
            ballotEarningsTotal = view.findViewById(R.id.ballot_earnings_total);
            ballotDoordashPayValue = view.findViewById(R.id.ballot_doordash_pay_value);
            ballotDoordashPayLabel = view.findViewById(R.id.ballot_doordash_pay_label);
            ballotTipValue = view.findViewById(R.id.ballot_customer_tip_value);
            ballotActiveTimeValue = view.findViewById(R.id.ballot_active_time_value);
            ballotDashTimeValue = view.findViewById(R.id.ballot_dash_time_value);
            ballotDeliveriesValue = view.findViewById(R.id.ballot_deliveries_number_value);
            ballotAdjustmentValue = view.findViewById(R.id.ballot_dd_pay_adjustment_value);
            ballotAdjustmentLabel = view.findViewById(R.id.ballot_dd_pay_adjustment_label);
            ballotOtherPayValue = view.findViewById(R.id.ballot_other_pay_value);
            ballotOtherPayLabel = view.findViewById(R.id.ballot_other_pay_label);
            transferFailedGroup = view.findViewById(R.id.ballot_transfer_failed_views_group);
            transferFailureDescription = view.findViewById(R.id.ballot_transfer_failure_description);
            adjustmentCta = view.findViewById(R.id.earnings_adjustment_cta);
            promoIcon = view.findViewById(R.id.ic_promo);
            ctaText = view.findViewById(R.id.cta_text);
            learnMoreButton = view.findViewById(R.id.learn_more_button);
        } else {
            summaryGroup = view.findViewById(R.id.detailed_dash_summary_views_group);
            weekDates = view.findViewById(R.id.week_dates);
            earningsTotal = view.findViewById(R.id.earnings_total);
            doordashPayValue = view.findViewById(R.id.doordash_pay_value);
            customerTipValue = view.findViewById(R.id.customer_tip_value);
            activeTimeValue = view.findViewById(R.id.active_time_value);
            dashTimeValue = view.findViewById(R.id.dash_time_value);
            deliveriesValue = view.findViewById(R.id.deliveries_number_value);
            transferFailedGroup = view.findViewById(R.id.transfer_failed_views_group);
            transferFailureDescription = view.findViewById(R.id.transfer_failure_description);
            customerTipGroup = view.findViewById(R.id.customer_tip_group);
        }

        RecyclerView recycler = view.findViewById(R.id.pay_recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The method reference fits PayItemListener's single method, so row taps go straight to
        // viewModel.onPayClicked.
        recycler.setAdapter(adapter = new WeeklyPayAdapter(viewModel::onPayClicked));
        // Observers are attached before onViewCreated is forwarded, so whatever that call
        // publishes reaches views that are already bound.
        observeViewModel();
        viewModel.onViewCreated();
    }
}
