/*
 * Shows one early-assign delivery for claiming or unassigning, as the passive view of
 * EarlyAssignOrderDetailPresenter. Order matters: onAttach injects the config, navigator,
 * view-model factory and feature flags and creates the map view model. onCreate then builds the
 * presenter with those injected objects, and onCreateView binds widgets and observes the view
 * model. The presenter loads on resume and calls the show/hide methods; the view model supplies
 * the items summary and a map centre that launches navigation.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.brarilio.android.navigation.google.ui.MapFragment;
import com.brarilio.android.navigation.google.ui.MapViewModel;
import com.brarilio.android.navigation.google.ui.MapViewModelProvider;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.schedule.earlyAssign.unassign.UnassignDialog;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.ClaimedDeliveryDialog;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.DismissListener;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignOrderMapViewModel;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.NavigationLauncher;

import java.util.Date;

public class EarlyAssignOrderDetailFragment extends BaseDialogFragment implements EarlyAssignOrderDetailView,
        UnassignDialog.Listener,
        DismissListener,
        MapViewModelProvider {

    private static final String ARG_DELIVERY_ID = "ARG_DELIVERY_ID";
    private static final String ARG_TYPE = "ARG_TYPE";

    /**
     * Injected in onAttach; supplies the minute values for the on-time bonus message and is passed
     * to the presenter.
     */
    GlobalVariableManager bonusConfig;

    /**
     * Used when the view model emits a map centre, to start navigation to those coordinates.
     */
    NavigationLauncher navigator;

    /**
     * Must be injected before getViewModel first runs, since it creates the map view model.
     */
    ViewModelFactory<EarlyAssignOrderMapViewModel> viewModelFactory;

    DasherExperimentHelper featureFlags;

    /**
     * Built in onCreate, so it is still null during onAttach; click handlers and lifecycle
     * forwarding assume it exists.
     */
    private EarlyAssignOrderDetailPresenter presenter;

    private TextView dateAndTime;
    private TextView detailInfo;
    private TextView guaranteedMinimumAmount;

    private RelativeLayout preferredBonusContainer;
    private TextView preferredBonusAmount;

    private View extraPayContainer;
    private TextView extraPayAmount;

    private TextView bonusSubtitle;
    private TextView onTimeBonusAmount;
    private RelativeLayout onTimeBonusContainer;

    private TextView checkInText;
    private TextView checkInTime;

    private TextView pickupText;
    private TextView pickupTime;

    private TextView deliveryText;
    private TextView deliveryTime;

    private View claimProgress;
    private TextView bottomText;
    private TextView totalBottom;
    private View button;

    /**
     * Created lazily by getViewModel and reused afterwards; it is what this fragment hands out as
     * a MapViewModelProvider.
     */
    private EarlyAssignOrderMapViewModel viewModel;

    /**
     * Public no-argument constructor so the framework can recreate the fragment; inputs travel
     * through newInstance's arguments instead.
     */
    public EarlyAssignOrderDetailFragment() {
    }

    /**
     * Arguments go in a Bundle rather than fields so they are still present when the system
     * recreates the fragment.
     */
    public static EarlyAssignOrderDetailFragment newInstance(String deliveryId, int claimType) {
        EarlyAssignOrderDetailFragment fragment = new EarlyAssignOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DELIVERY_ID, deliveryId);
        args.putInt(ARG_TYPE, claimType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_preassign_delivery_detail, container, false);

        dateAndTime = view.findViewById(R.id.preassign_date_and_time);
        detailInfo = view.findViewById(R.id.preassign_detail_info);
        guaranteedMinimumAmount = view.findViewById(R.id.guaranteed_minimum_amount);

        preferredBonusAmount = view.findViewById(R.id.preferred_bonus_amount);
        preferredBonusContainer = view.findViewById(R.id.preassign_preferred_bonus_container);

        extraPayAmount = view.findViewById(R.id.setup_extra_pay_amount);
        extraPayContainer = view.findViewById(R.id.setup_extra_pay_container);

        bonusSubtitle = view.findViewById(R.id.preassign_bonus_subtitle);
        onTimeBonusAmount = view.findViewById(R.id.preassign_bonus_amount);
        onTimeBonusContainer = view.findViewById(R.id.preassign_on_time_bonus_container);

        checkInTime = view.findViewById(R.id.check_in_time);
        checkInText = view.findViewById(R.id.check_in_text);

        pickupTime = view.findViewById(R.id.pickup_time);
        pickupText = view.findViewById(R.id.pickup_text);

        deliveryTime = view.findViewById(R.id.preassign_delivery_time);
        deliveryText = view.findViewById(R.id.preassign_delivery_text);

        claimProgress = view.findViewById(R.id.preassign_claim_progress);

        bottomText = view.findViewById(R.id.preassign_text_bottom);
        totalBottom = view.findViewById(R.id.preassign_total_bottom);

        button = view.findViewById(R.id.preassign_button);
        // Clicks go to the presenter, which either claims the delivery or opens the unassign
        // dialog, depending on claim type.
        button.setOnClickListener(v -> presenter.onButtonClicked());

        // Relies on viewModel already created in onAttach. Observers use the view lifecycle, so
        // they stop when the view is destroyed and are re-registered with a new view.
        observeViewModel();

        return view;
    }

    private void observeViewModel() {
        viewModel.getItemsSummary().observe(getViewLifecycleOwner(), itemsSummary -> {
            detailInfo.setText(itemsSummary);
        });
        // Each emitted centre launches navigation tagged with the delivery id; if the fragment is
        // detached the value is dropped.
        viewModel.getCenterLatLng().observe(getViewLifecycleOwner(), latlng -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            navigator.navigateToCoordinates(activity, latlng.latitude, latlng.longitude, presenter.getDeliveryId());
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Looked up by tag so a map fragment restored after recreation is reused instead of a
        // second one being added.
        Fragment mapFragment = childFragmentManager.findFragmentByTag("MapFragment");

        if (mapFragment == null) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.map_container, MapFragment.newInstance(), "MapFragment");
            transaction.commit();
        }
    }

    @Override
    public void setButtonText(int resId) {
        bottomText.setText(resId);
    }

    @Override
    public void setClaimProgress(boolean isClaiming) {
        // Ignored once the fragment is no longer attached and active, because a claim or unassign
        // call can finish after the screen has gone.
        if (!isAttachedAndActive()) {
            return;
        }

        // The button is disabled while a request runs, so it cannot be submitted twice.
        button.setEnabled(!isClaiming);
        claimProgress.setVisibility(isClaiming ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments set by newInstance; a missing claim type becomes -1.
        Bundle args = getArguments();
        // onAttach runs before onCreate, so bonusConfig and featureFlags are already injected when
        // they are passed here.
        presenter = new EarlyAssignOrderDetailPresenter(args.getString(ARG_DELIVERY_ID),
                args.getInt(ARG_TYPE, -1),
                DoorDashApp.getInstance().getAppComponent().getItemRepository(),
                this,
                bonusConfig,
                featureFlags);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must come first because getViewModel needs the injected factory.
        DoorDashApp.getInstance().getAppComponent().injectEarlyAssignOrderDetailFragment(this);
        getViewModel();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter starts loading the delivery and the experiment value here on every resume.
        presenter.onResume();
    }

    private void bindDelivery(Delivery delivery) {
        // Assumes the host is an AppCompatActivity; the title is set only when an action bar
        // exists.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();

        String locationName = DeliveryLabels.getLocationName(delivery);
        if (actionBar != null) {
            actionBar.setTitle(locationName);
        }

        bindDetails(delivery);

        // The pickup label has two lines: the location name, then the printable pickup address.
        StringBuilder pickupLabel = new StringBuilder();
        pickupLabel.append(locationName)
                .append("\n")
                .append(delivery.getPickupAddress().getPrintableAddress());
        pickupText.setText(pickupLabel.toString());

        // The pickup time row uses DeliveryLabels' relevant date, while the header range uses the
        // estimated pickup time.
        Date pickupDate = DeliveryLabels.getRelevantDate(delivery);
        pickupTime.setText(DateUtils.formatTimeLower(pickupDate));

        StringBuilder deliveryLabel = new StringBuilder();
        deliveryLabel
                .append(DeliveryLabels.getDisplayName(delivery))
                .append("\n")
                .append(delivery.getDeliveryAddress().getPrintableAddress());
        deliveryText.setText(deliveryLabel.toString());

        Date deliveryDate = delivery.getDynamicDeliveryTime();
        deliveryTime.setText(DateUtils.formatTimeLower(deliveryDate));

        // The delivery is also handed to the map view model, whose observers fill the summary and
        // trigger navigation.
        viewModel.setDelivery(delivery);
    }

    /**
     * The header reads the day, then a "pickup - dropoff" range, composed from two format strings.
     */
    private void bindDetails(Delivery delivery) {
        String day = DateUtils.describeDay(getContext(), delivery.getEstimatedPickupTime());

        Date pickupTime = delivery.getEstimatedPickupTime();
        Date dropoff = delivery.getDynamicDeliveryTime();

        String timeRange = getString(R.string.separator_dash_format_strings,
                DateUtils.formatTimeLower(pickupTime),
                DateUtils.formatTimeLower(dropoff));

        String dayAndTime = getString(R.string.separator_day_and_date, day, timeRange);
        dateAndTime.setText(dayAndTime);

        // The guaranteed minimum is shown net of the preferred-store bonus, which the presenter
        // displays on its own line. For example, a 20.00 minimum with a 5.00 bonus shows 15.00. A
        // null minimum leaves the text unchanged.
        MonetaryFields minimum = delivery.getGuaranteedPayForDriveDeliveryMonetaryFields();
        MonetaryFields bonus = delivery.getDasherPreferredByStoreBonusMonetaryFields();

        if (minimum != null) {
            MonetaryFields finalPayWithoutBonus = minimum.minus(bonus);
            guaranteedMinimumAmount.setText(finalPayWithoutBonus.getDisplayString());
        }
    }

    @Override
    public void showInfoDialog(String deliveryId) {
        if (!isAttachedAndActive()) {
            return;
        }

        // The unassign confirmation lives in the child fragment manager; confirming it reaches
        // onConfirmed.
        UnassignDialog.Companion.show(getChildFragmentManager(), deliveryId);
    }

    @Override
    public void showOnTimeBonus(boolean redesignEnabled) {
        // Both branches fill the same message with a minute count; the experiment flag only
        // chooses which config value supplies it.
        if (redesignEnabled) {
            int swapInTime = bonusConfig.getDropoffWindowStartDeltaMinutesFallback();
            bonusSubtitle.setText(getString(R.string.preassign_on_time_bonus_message, swapInTime));
        } else {
            int swapInTime = bonusConfig.getDropoffWindowStartDeltaMinutes();
            bonusSubtitle.setText(getString(R.string.preassign_on_time_bonus_message, swapInTime));
        }
    }

    @Override
    public void showExtraPay(String amount) {
        extraPayContainer.setVisibility(View.VISIBLE);
        // The amount string is inserted into the non-guaranteed bonus format, and the hidden
        // container is made visible.
        extraPayAmount.setText(String.format(getString(R.string.preassign_non_guaranteed_bonus_format), amount));
    }

    @Override
    public void hideExtraPay() {
        extraPayContainer.setVisibility(View.GONE);
    }

    @Override
    public void showTotal(String totalPay) {
        totalBottom.setText(totalPay);
    }

    @Override
    public void showClaimedDialog(String deliveryId) {
        // Passes this fragment as the dismiss listener, so closing the dialog reaches onDismissed
        // and finishes with a claimed result.
        ClaimedDeliveryDialog.newInstance(deliveryId, this).show(getFragmentManager(), "ClaimedDeliveryDialog");
    }

    @Override
    public void showGuaranteedBonus(MonetaryFields amount) {
        preferredBonusContainer.setVisibility(View.VISIBLE);
        preferredBonusAmount.setText(getString(R.string.preassign_guaranteed_bonus_format, amount.getDisplayString()));
    }

    @Override
    public void showNonGuaranteedBonus(MonetaryFields amount) {
        onTimeBonusContainer.setVisibility(View.VISIBLE);
        onTimeBonusAmount.setText(getString(R.string.preassign_non_guaranteed_bonus_format, amount.getDisplayString()));
    }

    @Override
    public void showCheckInTime(int checkInMinutes, Date pickupWindowStart) {
        // The minute count comes from the early-assign padding; the time is the pickup date minus
        // that padding.
        checkInText.setText(getString(R.string.preassign_details_check_into_dash_extra_format, checkInMinutes));
        // The time line shows the start of the pickup window.
        checkInTime.setText(DateUtils.formatTimeLower(pickupWindowStart));
    }

    @Override
    public void hideGuaranteedBonus() {
        preferredBonusContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideNonGuaranteedBonus() {
        onTimeBonusContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideTotal() {
        // Only the total text is hidden; the bottom label keeps showing.
        totalBottom.setVisibility(View.GONE);
    }

    /**
     * true maps to RESULT_OK and false to RESULT_CANCELED, telling the caller whether the delivery
     * was claimed. Nothing happens when detached.
     */
    @Override
    public void finishWithResult(boolean claimed) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(claimed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    @Override
    public void showErrorMessage(String error) {
        // Skipped when detached, since the error dialog needs a context. The dialog's button
        // finishes with a not-claimed result.
        if (getContext() == null) {
            return;
        }

        showError(error, (dialog, which) -> finishWithResult(false));
    }

    @Override
    public void showDelivery(Delivery delivery) {
        bindDelivery(delivery);
    }

    @Override
    public void onConfirmed() {
        // Confirming in the unassign dialog sends the unassign request.
        presenter.preassignDelivery();
    }

    @Override
    public void onDismissed() {
        // Closing the claimed dialog finishes the activity with RESULT_OK.
        presenter.onSuccess();
    }

    @Override
    public MapViewModel getViewModel() {
        // Created once per fragment. Fetching it under a fixed key from ViewModelProviders returns
        // the same instance across configuration changes.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this, viewModelFactory)
                    .get("com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimedDialog.EarlyAssignOrderDetailViewModel", EarlyAssignOrderMapViewModel.class);
        }
        return viewModel;
    }
}
