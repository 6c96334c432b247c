/*
 * Builds the earnings screen as a fragment that holds two parallel sets of views, a standard set
 * and a "Ballot" set, and lets EarningsViewModel decide which set is visible. onCreate injects the
 * factory and gets both view models. onViewCreated binds every view, registers LiveData observers
 * tied to the view lifecycle, and then starts the fast-pay and direct-debit loads. Observers copy
 * values into one or both view sets and turn one-shot events into navigation: they replace the
 * activity's main fragment, start activities or show dialogs. Many payloads arrive as a Pair whose
 * second value picks which view set to fill, and week taps from the month adapter go through the
 * view model before a weekly-pay screen opens.
 */
package com.brarilio.driverapp.ui.earnings.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.earnings.common.view.chart.weekly.WeeklyEarningsBarChart;
import com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitActivity;
import com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsViewState;
import com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsFragment;
import com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentsActivity;
import com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayoutFragment;
import com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayViewModel;
import com.brarilio.driverapp.ui.earnings.payout.PayoutSection;
import com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListFragment;
import com.brarilio.driverapp.ui.earnings.week.WeeklyPayActivity;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import javax.inject.Inject;

import kotlin.Pair;

public class EarningsFragment extends BaseDialogFragment implements PayMonthDetailAdapter.WeekClickListener {

    /**
     * Package-private rather than private so that EarningsFragmentInjector in the same package can
     * assign it directly. It must be set before onCreate builds the view model, because
     * ViewModelProviders.of uses it there.
     */
    @Inject
    ViewModelFactory<EarningsViewModel> viewModelFactory;

    private EarningsViewModel viewModel;

    /**
     * Scoped to the host activity, not to this fragment, so any other fragment in the same
     * activity that asks ViewModelProviders for FastPayViewModel gets this same instance and the
     * same available-balance data.
     */
    private FastPayViewModel fastPayViewModel;

    private PayMonthDetailAdapter payMonthAdapter;

    private RecyclerView payRecyclerView;
    private View payProgressView;
    private Group paymentFailureGroup;

    private ViewGroup currentWeekEarnings;
    private LinearLayout bankInfoWarningLayout;
    private TextView bankInfoWarningDescription;

    private TextView currentWeekDatesLabel;
    private TextView currentWeekTotal;

    private Group balanceGroup;
    private TextView balanceValue;
    private TextView negativeBalanceInfo;

    private TextView activeTimeValue;
    private TextView dashTimeValue;
    private WeeklyEarningsBarChart weeklyTrendGraph;
    private View thisWeekHeaderArea;
    private View currentWeekTotalChevron;

    /**
     * These fields mirror the standard fields above, one for one. The promo-flag observer makes
     * currentWeekEarningsBallot visible, and the payout-event-source observer switches back to
     * currentWeekEarnings. Observers that write shared values such as times and balance fill both
     * sets, so either set is current when it is shown.
     */
    private ViewGroup currentWeekEarningsBallot;
    private LinearLayout bankInfoWarningLayoutBallot;
    private TextView bankInfoWarningDescriptionBallot;
    private TextView currentWeekTotalBallot;
    private TextView balanceValueBallot;
    private TextView negativeBalanceInfoBallot;
    private TextView activeTimeValueBallot;
    private TextView dashTimeValueBallot;
    private WeeklyEarningsBarChart weeklyTrendGraphBallot;
    private View currentWeekTotalChevronBallot;
    private View payRecyclerDivider;
    //Earnings adjustment banner
    private ViewGroup adjustmentCta;
    private AppCompatTextView adjustmentCtaText, adjustmentCtaBody;
    private Button adjustmentCtaActionButton;
    private AppCompatTextView adjustmentCtaDismiss;
    //Earnings adjustment banner Ballot
    private ViewGroup adjustmentCtaBallot;
    private AppCompatTextView adjustmentCtaTextBallot, adjustmentCtaBodyBallot;
    private Button adjustmentCtaActionButtonBallot;
    private AppCompatTextView adjustmentCtaDismissBallot;

    private ViewGroup footerCta;
    private AppCompatTextView footerCtaText, footerCtaLabel;
    private AppCompatImageView footerCtaRight;

    private ViewGroup footerCtaBallot;
    private AppCompatTextView footerCtaTextBallot, footerCtaLabelBallot;
    private AppCompatImageView footerCtaRightBallot;

    private Button fastPayButton;
    private Button fastPayButtonBallot;

    /**
     * Bound from the layout in bindViews. A click on it calls viewModel.onTipsOpened(), and its
     * rows are filled from getPayoutRowLiveData.
     */
    private PayoutSection payoutSection;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_earnings, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the ViewModelProviders call two lines down; without it
        // viewModelFactory is still null when the view model is built.
        DoorDashApp.getInstance().getAppComponent().injectEarningsFragment(this);

        setHasOptionsMenu(true);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EarningsViewModel.class);
        // Uses the default factory, which works only if FastPayViewModel can be built without
        // injected arguments.
        fastPayViewModel = ViewModelProviders.of(requireActivity()).get(FastPayViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Defaults to false when the fragment was created without arguments. The key is a string
        // literal, so it must stay identical to the one written in createWithWeekNavigation.
        boolean shouldOpenThisWeekDetails = false;
        if (getArguments() != null) {
            shouldOpenThisWeekDetails = getArguments().getBoolean("ARG_SHOULD_NAVIGATE_TO_THIS_WEEK_DETAILS", false);
        }

        viewModel.setPendingRefresh(shouldOpenThisWeekDetails);

        // bindViews must run before observeViewModel because every observer writes to the bound
        // fields, and LiveData can deliver a held value as soon as the observer is registered.
        // refreshData runs last, so every load it starts has its observers in place.
        bindViews(view);
        observeViewModel();
        refreshData();
    }

    /**
     * Opens the payout list when getTipsLiveData emits. The replace targets R.id.fragment in the
     * activity's fragment manager, which swaps this fragment out. No addToBackStack is called, so
     * this transaction is not added to the back stack. LiveData redelivers its last value to a new
     * observer, for example after the view is recreated, so the consumed check is what stops a
     * second replace.
     */
    private void navigateToPayoutList(@NonNull LifecycleOwner viewLifecycleOwner) {
        viewModel.getTipsLiveData().observe(viewLifecycleOwner, event -> {
            if (event.isConsumed()) {
                return;
            }

            requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, PayoutListFragment.Companion.newInstance(event.getContentIfNotHandled()))
                .commit();
        });
    }

    /**
     * Called once from onViewCreated and again from the retry button. It reloads fast-pay data and
     * the direct-debit state together.
     */
    private void refreshData() {
        fastPayViewModel.refreshFastPay();
        viewModel.loadDirectDebitState();
    }

    private void observeViewModel() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Switches to the Ballot view set and hides the pay-list divider. A null payload skips the
        // whole switch. Balance observation starts here, through observeSharedFields, or through
        // the refresh signal below; until one of them fires, showBalance never runs.
        viewModel.getPromoFlagLiveData()
            .observe(viewLifecycleOwner, isBallotPayEnabled -> {
                if (isBallotPayEnabled.getContentIfNotHandled() == null) return;
                currentWeekEarningsBallot.setVisibility(View.VISIBLE);
                currentWeekEarnings.setVisibility(View.GONE);
                payRecyclerDivider.setVisibility(View.GONE);
                observeSharedFields();
            });

        // The opposite switch: it restores the standard view set and the divider. The same
        // null-payload rule applies.
        viewModel.getPayoutEventSourceLiveData()
            .observe(viewLifecycleOwner, shouldHideOldPayUI -> {
                if (shouldHideOldPayUI.getContentIfNotHandled() == null) return;

                currentWeekEarningsBallot.setVisibility(View.GONE);
                currentWeekEarnings.setVisibility(View.VISIBLE);
                payRecyclerDivider.setVisibility(View.VISIBLE);
            });

        viewModel.getWarningLiveData()
            .observe(viewLifecycleOwner, description -> {
                bankInfoWarningDescription.setText(description);
                bankInfoWarningLayout.setVisibility(View.VISIBLE);
            });

        // Only the standard warning layout is hidden here. The payload is ignored; the emission
        // itself is the signal.
        viewModel.getEmptyPayoutLiveData()
            .observe(viewLifecycleOwner, punchedNull -> bankInfoWarningLayout.setVisibility(View.GONE));

        viewModel.getRefreshSignalLiveData()
            .observe(viewLifecycleOwner, balanceCa -> observeSharedFields());

        // Both payment streams feed the same adapter and differ only in the boolean passed to
        // setMonths. The adapter is attached only when data arrives, so the list has a layout
        // manager but no adapter until then. Either stream also hides the failure group that the
        // empty-state observer shows.
        viewModel.getPaymentsLiveData()
            .observe(viewLifecycleOwner, basicMonthes -> {
                payMonthAdapter.setMonths(basicMonthes, false);
                payRecyclerView.setAdapter(payMonthAdapter);
                payRecyclerView.setVisibility(View.VISIBLE);
                paymentFailureGroup.setVisibility(View.GONE);
            });
        viewModel.getProp22PaymentsLiveData()
            .observe(viewLifecycleOwner, basicMonthes -> {
                payMonthAdapter.setMonths(basicMonthes, true);
                payRecyclerView.setAdapter(payMonthAdapter);
                payRecyclerView.setVisibility(View.VISIBLE);
                paymentFailureGroup.setVisibility(View.GONE);
            });

        viewModel.getWeeklyChartLiveData()
            .observe(viewLifecycleOwner, dataCa -> weeklyTrendGraph.setData(dataCa));

        viewModel.getProp22ChartLiveData()
            .observe(viewLifecycleOwner, WeeklyEarningsChart -> {
                weeklyTrendGraphBallot.setData(WeeklyEarningsChart);
                if (getActivity() == null) return;
                styleChart();
            });

        viewModel.getHeaderAmountLiveData()
            .observe(viewLifecycleOwner, time -> {
                activeTimeValue.setText(time);
                activeTimeValueBallot.setText(time);
            });
        viewModel.getSubAmountLiveData()
            .observe(viewLifecycleOwner, dashTime -> {
                dashTimeValue.setText(dashTime);
                dashTimeValueBallot.setText(dashTime);
            });

        viewModel.getBalanceLiveData()
            .observe(viewLifecycleOwner, total -> currentWeekTotal.setText(total));
        viewModel.getProp22BalanceLiveData()
            .observe(viewLifecycleOwner, total -> currentWeekTotalBallot.setText(total));

        // INVISIBLE, rather than GONE, keeps the chevron's space so the header does not shift.
        // When there is a payout, a tap on the whole header area resets the chart selection;
        // otherwise the handler is detached.
        viewModel.getHasPayoutLiveData()
            .observe(viewLifecycleOwner, isVisible -> {
                if (isVisible) {
                    currentWeekTotalChevron.setVisibility(View.VISIBLE);
                    thisWeekHeaderArea.setOnClickListener(v -> viewModel.resetChartSelection());
                } else {
                    currentWeekTotalChevron.setVisibility(View.INVISIBLE);
                    thisWeekHeaderArea.setOnClickListener(null);
                }
            });
        // Unlike the standard set, the Ballot set puts the reset handler on the chevron itself,
        // not on a header area.
        viewModel.getProp22HasPayoutLiveData()
            .observe(viewLifecycleOwner, isVisible -> {
                if (isVisible) {
                    currentWeekTotalChevronBallot.setVisibility(View.VISIBLE);
                    currentWeekTotalChevronBallot.setOnClickListener(v -> viewModel.resetChartSelection());
                } else {
                    currentWeekTotalChevronBallot.setVisibility(View.INVISIBLE);
                    currentWeekTotalChevronBallot.setOnClickListener(null);
                }
            });

        viewModel.getWeeklyTotalLiveData()
            .observe(viewLifecycleOwner, mostRecentPayMonth -> {
                currentWeekDatesLabel.setVisibility(View.VISIBLE);
                currentWeekDatesLabel.setText(mostRecentPayMonth);
            });

        // Shows the failure group, which contains the retry button, and puts both charts into
        // their error state whatever the payload.
        viewModel.getEmptyStateLiveData()
            .observe(viewLifecycleOwner, status -> {
                paymentFailureGroup.setVisibility(View.VISIBLE);
                weeklyTrendGraph.showLoadingError();
                weeklyTrendGraphBallot.showLoadingError();
            });

        viewModel.getLoadingStateLiveData()
            .observe(viewLifecycleOwner, isLoading -> {
                // Starting a load hides any earlier failure and puts both charts into their
                // loading state. Finishing a load only hides the progress view; the failure group
                // and charts stay as they are until the data or empty-state observers update them.
                if (isLoading) {
                    payProgressView.setVisibility(View.VISIBLE);
                    paymentFailureGroup.setVisibility(View.GONE);
                    weeklyTrendGraph.showLoading();
                    weeklyTrendGraphBallot.showLoading();
                } else {
                    payProgressView.setVisibility(View.GONE);
                }
            });

        viewModel.getDialogLiveData()
            .observe(viewLifecycleOwner, event -> {
                if (event.isConsumed()) {
                    return;
                }

                // The content is read only so that the event is marked handled. The dialog text
                // comes entirely from string resources, and balanceGroup supplies the context for
                // the builder.
                event.getContentIfNotHandled();
                // show the dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(balanceGroup.getContext());
                builder.setTitle(R.string.monthly_earnings_current_balance);
                builder.setMessage(R.string.monthly_earnings_balance_description);
                builder.setPositiveButton(R.string.button_ok, null);
                builder.create()
                    .show();
            });

        // This observer checks wasConsumed() and never reads the content. Any emission that passes
        // the check opens PaymentsActivity with false as its second argument.
        viewModel.getPayoutRefreshLiveData()
            .observe(viewLifecycleOwner, event -> {
                if (event.wasConsumed()) {
                    return;
                }

                PaymentsActivity.start(getActivity(), false);
            });

        viewModel.getErrorLiveData()
            .observe(viewLifecycleOwner, event -> {
                if (event.isConsumed()) {
                    return;
                }

                DasherDebitActivity.open(requireActivity(), event.getContentIfNotHandled());
            });

        // The Pair holds a month index and a week index, in that order. They come from the view
        // model after onWeekClick posts them or after a chart selection. The Prop22 stream below
        // does the same but opens the weekly-pay screen with the Ballot flag set to true.
        viewModel.getChartSelectionLiveData()
            .observe(viewLifecycleOwner, event -> {
                if (event.isConsumed()) {
                    return;
                }
                Pair<Integer, Integer> weeklyIndexes = event.getContentIfNotHandled();
                openWeeklyPay(weeklyIndexes.getFirst(), weeklyIndexes.getSecond(), false);
            });

        viewModel.getProp22ChartSelectionLiveData()
            .observe(viewLifecycleOwner, event -> {
                if (event.isConsumed()) {
                    return;
                }
                Pair<Integer, Integer> weeklyIndexes = event.getContentIfNotHandled();
                openWeeklyPay(weeklyIndexes.getFirst(), weeklyIndexes.getSecond(), true);
            });

        viewModel.getInsightsLiveData()
            .observe(viewLifecycleOwner, content -> {
                // A null state, meaning nothing new to show, leaves the screen unchanged.
                // Otherwise the insights are shown through the child fragment manager, so they
                // belong to this fragment.
                EarningsInsightsViewState state = content.getContentIfNotHandled();
                if (state == null) return;
                EarningsInsightsFragment.showInsights(state, getChildFragmentManager());
            });

        // In this Pair and the two below, the first value is the data and the second chooses the
        // Ballot view set (true) or the standard one (false).
        viewModel.getCtaLiveData()
            .observe(viewLifecycleOwner, banner -> showBanner(banner.getFirst(), banner.getSecond()));

        viewModel.getPromoDataLiveData()
            .observe(viewLifecycleOwner, footerCta -> showFooterCta(footerCta.getFirst(), footerCta.getSecond()));

        viewModel.getPayoutVisibilityLiveData()
            .observe(viewLifecycleOwner, showFastPayout -> showFastPayButton(showFastPayout.getFirst(), showFastPayout.getSecond()));

        viewModel.getFooterClickLiveData()
            .observe(viewLifecycleOwner, event -> {
                if (event.wasConsumed()) {
                    return;
                }
                startActivity(new Intent(requireContext(), SelfHelpActivity.class));

            });

        viewModel.getNavigateLiveData()
            .observe(viewLifecycleOwner, event -> {
                if (event.wasConsumed()) {
                    return;
                }
                // Like the payout-list navigation, this replaces the activity's main fragment
                // without adding to the back stack, so this fragment's view is torn down.
                requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, FastPayoutFragment.Companion.create())
                    .commit();
            });

        // populate payout section UI
        viewModel.getPayoutRowLiveData()
            .observe(viewLifecycleOwner, section -> payoutSection.bindSection(section.getLabel(), section.getInfo(), section.isFailed()));

        //END OBSERVERS
        navigateToPayoutList(viewLifecycleOwner);
    }

    /**
     * Maps the banner style to a foreground and background colour pair and fills exactly one
     * banner view set. A null banner leaves both sets untouched. Any style not listed falls to the
     * default colours. trackBallotView() is called in both branches, so it runs for every banner
     * shown. Dismissing the banner calls dismissCta with the banner id first and then hides the
     * banner locally, without waiting for the view model.
     */
    private void showBanner(PayoutConfigResponse.EmbeddedCta banner, boolean isShowBallotWeeklyPayUI) {
        if (banner == null) return;

        int getForeground;
        int getBackground;

        switch (banner.getStyle()) {
            case HIGHLIGHT:
                getForeground = R.color.dls_banner_highlight_foreground;
                getBackground = R.color.dls_banner_highlight_background;
                break;
            case INFORMATIONAL:
                getForeground = R.color.dls_banner_informational_foreground;
                getBackground = R.color.dls_banner_informational_background;
                break;
            case NEGATIVE:
                getForeground = R.color.dls_banner_negative_foreground;
                getBackground = R.color.dls_banner_negative_background;
                break;
            case POSITIVE:
                getForeground = R.color.dls_banner_positive_foreground;
                getBackground = R.color.dls_banner_positive_background;
                break;
            case WARNING:
                getForeground = R.color.dls_banner_warning_foreground;
                getBackground = R.color.dls_banner_warning_background;
                break;
            default:
                getForeground = R.color.dls_banner_default_foreground;
                getBackground = R.color.dls_banner_default_background;
                break;
        }


        if (isShowBallotWeeklyPayUI) {
            adjustmentCtaBallot.setVisibility(View.VISIBLE);
            viewModel.trackBallotView();

            adjustmentCtaTextBallot.setText(banner.getTitle());
            // With no body the body view is GONE, so the layout collapses to title-only. The same
            // applies to a missing action, which hides the button.
            if (banner.getBody() != null) {
                adjustmentCtaBodyBallot.setVisibility(View.VISIBLE);
                adjustmentCtaBodyBallot.setText(banner.getBody());
            } else {
                adjustmentCtaBodyBallot.setVisibility(View.GONE);
            }
            if (banner.getCtaAction() != null) {
                adjustmentCtaActionButtonBallot.setVisibility(View.VISIBLE);
                adjustmentCtaActionButtonBallot.setText(banner.getCtaAction().getText());
                adjustmentCtaActionButtonBallot.setOnClickListener((v -> viewModel.onPayoutActionClicked(banner.getCtaAction())));
            } else {
                adjustmentCtaActionButtonBallot.setVisibility(View.GONE);
            }
            adjustmentCtaDismissBallot.setOnClickListener(v -> {
                viewModel.dismissCta(banner.getId());
                adjustmentCtaBallot.setVisibility(View.GONE);
            });

            // Colours are applied after the texts are set. The dismiss control shares the
            // foreground colour, so it reads against the same background.
            adjustmentCtaTextBallot.setTextColor(getResources().getColor(getForeground));
            adjustmentCtaBodyBallot.setTextColor(getResources().getColor(getForeground));
            adjustmentCtaBallot.setBackgroundColor(getResources().getColor(getBackground));
            adjustmentCtaDismissBallot.setTextColor(getResources().getColor(getForeground));
        } else {
            adjustmentCta.setVisibility(View.VISIBLE);
            viewModel.trackBallotView();

            adjustmentCtaText.setText(banner.getTitle());
            if (banner.getBody() != null) {
                adjustmentCtaBody.setVisibility(View.VISIBLE);
                adjustmentCtaBody.setText(banner.getBody());
            } else {
                adjustmentCtaBody.setVisibility(View.GONE);
            }
            if (banner.getCtaAction() != null) {
                adjustmentCtaActionButton.setVisibility(View.VISIBLE);
                adjustmentCtaActionButton.setText(banner.getCtaAction().getText());
                adjustmentCtaActionButton.setOnClickListener((v -> viewModel.onPayoutActionClicked(banner.getCtaAction())));
            } else {
                adjustmentCtaActionButton.setVisibility(View.GONE);
            }
            adjustmentCtaDismiss.setOnClickListener(v -> {
                viewModel.dismissCta(banner.getId());
                adjustmentCta.setVisibility(View.GONE);
            });
            adjustmentCtaText.setTextColor(getResources().getColor(getForeground));
            adjustmentCtaBody.setTextColor(getResources().getColor(getForeground));
            adjustmentCta.setBackgroundColor(getResources().getColor(getBackground));
            adjustmentCtaDismiss.setTextColor(getResources().getColor(getForeground));
        }
    }

    /**
     * Each call registers another observer on the activity-scoped available balance, tied to the
     * view lifecycle. It is reached from the promo-flag and refresh-signal observers, not from
     * onViewCreated.
     */
    private void observeSharedFields() {
        fastPayViewModel.getAvailableBalance()
            .observe(getViewLifecycleOwner(), this::showBalance);
    }

    /**
     * Can only reveal a button: a false value returns at once and never hides a button already
     * shown while this view lives. Both buttons send their clicks to viewModel.onFooterClicked().
     */
    private void showFastPayButton(boolean showFastPay, boolean isShowBallotWeeklyPayUI) {
        if (!showFastPay) return;
        if (isShowBallotWeeklyPayUI) {
            fastPayButtonBallot.setVisibility(View.VISIBLE);
            fastPayButtonBallot.setOnClickListener(v -> viewModel.onFooterClicked());
        } else {
            fastPayButton.setVisibility(View.VISIBLE);
            fastPayButton.setOnClickListener(v -> viewModel.onFooterClicked());
        }
    }

    /**
     * Looks up every view once per view creation. IDs ending in _v1_ballot or _ballot belong to
     * the Ballot set. Besides lookups, this method creates the month adapter, with this fragment
     * as its week-click listener, and wires the retry, warning and payout-section clicks.
     */
    private void bindViews(@NonNull View view) {
        currentWeekEarnings = view.findViewById(R.id.current_week_earnings_with_trend);
        bankInfoWarningLayout = view.findViewById(R.id.bank_information_warning_layout);
        bankInfoWarningDescription = view.findViewById(R.id.bank_information_warning_description);

        currentWeekDatesLabel = view.findViewById(R.id.current_week_dates_label_with_values);
        currentWeekTotal = view.findViewById(R.id.current_week_total);
        thisWeekHeaderArea = view.findViewById(R.id.this_week_header_area);

        currentWeekTotalChevron = view.findViewById(R.id.current_week_total_chevron);

        balanceGroup = view.findViewById(R.id.balance_group);
        balanceValue = view.findViewById(R.id.balance_value);

        negativeBalanceInfo = view.findViewById(R.id.negative_balance_info_view);

        activeTimeValue = view.findViewById(R.id.active_time_value);
        dashTimeValue = view.findViewById(R.id.dash_time_value);

        weeklyTrendGraph = view.findViewById(R.id.earnings_weekly_trend_graph);
        fastPayButton = view.findViewById(R.id.earnings_fast_pay_button);

        adjustmentCta = view.findViewById(R.id.earnings_adjustment_cta);
        adjustmentCtaText = view.findViewById(R.id.earnings_adjustment_cta_text);
        adjustmentCtaBody = view.findViewById(R.id.earnings_adjustment_cta_text_body);
        adjustmentCtaActionButton = view.findViewById(R.id.earnings_adjustment_cta_action_button);
        adjustmentCtaDismiss = view.findViewById(R.id.earnings_adjustment_cta_dismiss);

        footerCta = view.findViewById(R.id.footer_cta);
        footerCtaText = view.findViewById(R.id.footer_cta_text);
        footerCtaLabel = view.findViewById(R.id.footer_cta_label);
        footerCtaRight = view.findViewById(R.id.footer_cta_right);

        currentWeekEarningsBallot = view.findViewById(R.id.current_week_earnings_with_trend_with_ballot_pay);

        bankInfoWarningLayoutBallot = view.findViewById(R.id.bank_information_warning_layout_v1_ballot);
        bankInfoWarningDescriptionBallot = view.findViewById(R.id.bank_information_warning_description_v1_ballot);
        currentWeekTotalBallot = view.findViewById(R.id.current_week_total_v1_ballot);

        balanceValueBallot = view.findViewById(R.id.balance_value_v1_ballot);

        negativeBalanceInfoBallot = view.findViewById(R.id.negative_balance_info_view_v1_ballot);
        activeTimeValueBallot = view.findViewById(R.id.active_time_value_ballot);
        dashTimeValueBallot = view.findViewById(R.id.dash_time_value_ballot);
        weeklyTrendGraphBallot = view.findViewById(R.id.earnings_weekly_trend_graph_ballot);

        currentWeekTotalChevronBallot = view.findViewById(R.id.current_week_total_chevron_ballot);

        payRecyclerDivider = view.findViewById(R.id.pay_recycler_divider);

        adjustmentCtaBallot = view.findViewById(R.id.earnings_adjustment_cta_v1_ballot);
        adjustmentCtaTextBallot = view.findViewById(R.id.earnings_adjustment_cta_text_v1_ballot);
        adjustmentCtaBodyBallot = view.findViewById(R.id.earnings_adjustment_cta_text_body_v1_ballot);
        adjustmentCtaActionButtonBallot = view.findViewById(R.id.earnings_adjustment_cta_action_button_v1_ballot);
        adjustmentCtaDismissBallot = view.findViewById(R.id.earnings_adjustment_cta_dismiss_v1_ballot);

        fastPayButtonBallot = view.findViewById(R.id.earnings_fast_pay_button_v1_ballot);

        footerCtaBallot = view.findViewById(R.id.footer_cta_v1_ballot);
        footerCtaTextBallot = view.findViewById(R.id.footer_cta_text_v1_ballot);
        footerCtaLabelBallot = view.findViewById(R.id.footer_cta_label_v1_ballot);
        footerCtaRightBallot = view.findViewById(R.id.footer_cta_right_v1_ballot);

        payRecyclerView = view.findViewById(R.id.pay_recycler_view);
        payProgressView = view.findViewById(R.id.pay_progress_view);
        View retryButton = view.findViewById(R.id.retry_button);
        paymentFailureGroup = view.findViewById(R.id.payment_failure_group);

        payMonthAdapter = new PayMonthDetailAdapter(this);
        payRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bankInfoWarningLayout.setOnClickListener((v) -> viewModel.refreshPayoutCta());
        // Retry repeats the same two loads as the first refresh; it does not re-read the fragment
        // arguments.
        retryButton.setOnClickListener((v) -> refreshData());

        payoutSection = view.findViewById(R.id.payoutSection);
        payoutSection.setOnClickListener(v -> {
            viewModel.onTipsOpened();
        });
    }

    /**
     * Fills one footer view set according to the flag, and a null footer is ignored. Only the
     * first tag becomes the badge: tags [A, B] show A, and null or empty tags hide the label. The
     * right-hand icon is shown and clickable only when there is an action, and it passes that
     * action to onPayoutActionClicked.
     */
    private void showFooterCta(PayoutConfigResponse.FooterCta footer, boolean isShowBallotWeeklyPayUI) {
        if (footer == null) {
            return;
        }

        if(isShowBallotWeeklyPayUI){
            footerCtaBallot.setVisibility(View.VISIBLE);
            footerCtaTextBallot.setText(footer.getBody());
            PayoutConfigResponse.Badge badge = null;
            if (footer.getTags() != null && footer.getTags().size() > 0)
            {
                badge = footer.getTags().get(0);
            }
            if (badge != null) {
                footerCtaLabelBallot.setVisibility(View.VISIBLE);
                footerCtaLabelBallot.setText(badge.getText());
            } else {
                footerCtaLabelBallot.setVisibility(View.GONE);
            }

            if (footer.getCtaAction() != null) {
                footerCtaRightBallot.setVisibility(View.VISIBLE);
                footerCtaRightBallot.setOnClickListener((v -> viewModel.onPayoutActionClicked(footer.getCtaAction())));
            } else {
                footerCtaRightBallot.setVisibility(View.GONE);
            }
        }else{
            footerCta.setVisibility(View.VISIBLE);
            footerCtaText.setText(footer.getBody());
            PayoutConfigResponse.Badge badge = null;
            if (footer.getTags() != null && footer.getTags().size() > 0)
            {
                badge = footer.getTags().get(0);
            }

            if (badge != null) {
                footerCtaLabel.setVisibility(View.VISIBLE);
                footerCtaLabel.setText(badge.getText());
            } else {
                footerCtaLabel.setVisibility(View.GONE);
            }

            if (footer.getCtaAction() != null) {
                footerCtaRight.setVisibility(View.VISIBLE);
                footerCtaRight.setOnClickListener((v -> viewModel.onPayoutActionClicked(footer.getCtaAction())));
            } else {
                footerCtaRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The extra keys are string literals, so WeeklyPayActivity must read exactly these strings.
     * The month and week indexes are passed through unchanged.
     */
    private void openWeeklyPay(int month, int week, boolean isBallotPayEnabled) {
        Intent intent = new Intent(getActivity(), WeeklyPayActivity.class);
        intent.putExtra("pay-month-index-key", month);
        intent.putExtra("pay-week-index-key", week);
        intent.putExtra("bundle_ballot_pay_enabled", isBallotPayEnabled);
        startActivity(intent);
    }


    /**
     * Styles only the Ballot chart. It adds bottom padding, moves the left axis labels by -9 along
     * x, and gives the x axis and right axis the medium font at text size 12.
     */
    private void styleChart() {
        Typeface tfRegular = ResourcesCompat.getFont(getActivity(), R.font.ttnorms_medium);

        // add extra bottom offset to the chart
        weeklyTrendGraphBallot.setExtraBottomOffset(12f);

        // configure yaxis display
        YAxis yAxis = weeklyTrendGraphBallot.getAxisLeft();
        yAxis.setXOffset(-9f);

        // configure xaxis display
        XAxis xAxis = weeklyTrendGraphBallot.getXAxis();
        xAxis.setTypeface(tfRegular);
        xAxis.setTextSize(12f);

        YAxis rightyAxis = weeklyTrendGraphBallot.getAxisRight();
        rightyAxis.setTypeface(tfRegular);
        rightyAxis.setTextSize(12f);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pay, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The direct-deposit menu item is handled here and calls onRetryClicked(). Returning true
        // marks the selection as consumed; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_direct_deposit) {
            viewModel.onRetryClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the sign of the unit amount to decide whether to show the negative-balance note. For
     * example, a unitAmount below zero with display string D builds the note from the resource and
     * D, while zero or more leaves the note empty and hides it. An empty display string returns
     * before any view changes, so the previous balance stays on screen. The balance group is only
     * ever made visible here, never hidden.
     */
    private void showBalance(MonetaryFields balanceCa) {
        String totalCashInformation = "";
        if (balanceCa.getUnitAmount() < 0) {
            totalCashInformation = getString(R.string.earnings_negative_cash_information, balanceCa.getDisplayString());
        }

        String totalCashValue = balanceCa.getDisplayString();

        if (TextUtils.isEmpty(totalCashValue)) {
            return;
        }

        balanceGroup.setVisibility(View.VISIBLE);
        balanceValue.setText(totalCashValue);
        balanceValueBallot.setText(totalCashValue);

        if (!TextUtils.isEmpty(totalCashInformation)) {
            negativeBalanceInfo.setVisibility(View.VISIBLE);
            negativeBalanceInfo.setText(totalCashInformation);
            negativeBalanceInfoBallot.setVisibility(View.VISIBLE);
            negativeBalanceInfoBallot.setText(totalCashInformation);
        } else {
            negativeBalanceInfo.setVisibility(View.GONE);
            negativeBalanceInfoBallot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The title is set on every resume, not once, so the earnings title is restored each time
        // this fragment comes back to the foreground.
        activity.setTitle(getString(R.string.nav_earnings));
    }

    @Override
    public void onWeekClick(int month, int week) {
        viewModel.postChartSelection(month, week);
    }

    public static EarningsFragment create() {
        return createWithWeekNavigation(false);
    }

    /**
     * Always sets an arguments bundle, so onViewCreated reads the flag from the arguments instead
     * of falling back to its default. create() is the same call with false.
     */
    public static EarningsFragment createWithWeekNavigation(boolean shouldNavigateToThisWeekDetails) {
        EarningsFragment earningsFragment = new EarningsFragment();

        Bundle args = new Bundle();
        args.putBoolean("ARG_SHOULD_NAVIGATE_TO_THIS_WEEK_DETAILS", shouldNavigateToThisWeekDetails);

        earningsFragment.setArguments(args);

        return earningsFragment;
    }
}
