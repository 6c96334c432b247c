/*
 * Shows the looking-for-orders screen. It has a map in a child MapFragment, a horizontal list of
 * hotspot cards that snaps to one card, earnings and refresh text, and a top area holding either a
 * referral button or a challenge progress panel. onAttach injects dependencies and gets the
 * LookingForOrdersViewModel through getViewModel. onCreateView finds every view, wires listeners
 * in setupViews, and then subscribes to the view model's LiveData in observeViewModel, which
 * depends on the adapter that setupViews creates. User actions reach the view model as method
 * calls, and its LiveData drives visibility, text, list contents, scrolling, navigation and
 * dialogs, while the list and top-panel heights go back to it as map padding.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.brarilio.android.navigation.common.models.MapPadding;
import com.brarilio.android.navigation.google.ui.MapFragment;
import com.brarilio.android.navigation.google.ui.MapViewModel;
import com.brarilio.android.navigation.google.ui.MapViewModelProvider;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.FragmentUtils;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.paycampaigns.challengeprogress.ChallengeProgressFragment;
import com.brarilio.driverapp.ui.referrals.ReferralActivity;
import com.brarilio.driverapp.util.NavigationLauncher;
import kotlin.Unit;

/**
 * Implements MapViewModelProvider by returning its own LookingForOrdersViewModel from
 * getViewModel, so a caller asking this fragment for a MapViewModel gets the same instance this
 * screen observes.
 */
public class LookingForOrdersFragment extends BaseDialogFragment implements MapViewModelProvider {

    /**
     * navigator and viewModelProvider are not private because LookingForOrdersFragmentInjector
     * assigns them directly; viewModelProvider must be set before getViewModel first runs.
     */
    NavigationLauncher navigator;
    ViewModelFactory<LookingForOrdersViewModel> viewModelProvider;

    /**
     * Assigned in onAttach and null before that, and every listener and observer below
     * dereferences it.
     */
    private LookingForOrdersViewModel viewModel;
    /**
     * Created in setupHotspotList; the list observer calls updateItems on it, so it must exist
     * before observeViewModel subscribes.
     */
    private HotspotDetailAdapter hotspotAdapter;

    private ProgressBar progressBar;
    private View progressContainer;
    private TextView headerText;
    private TextView earningsText;
    private RecyclerView hotspotRecyclerView;
    private View referralButtonContainer;
    private View challengeProgressContainer;
    private View hotspotListContainer;
    private View showAllHotspotsButton;
    private View myLocationButton;
    private TextView refreshTimeText;
    private View crossSpBannerContainer;
    private ProgressBar challengeProgress;
    private TextView challengeTitle;
    private TextView deliveriesCompletedText;
    private View hotspotsUnavailableView;

    public LookingForOrdersFragment() {
    }

    public static LookingForOrdersFragment newInstance() {
        return new LookingForOrdersFragment();
    }

    private void bindChallengeClick() {
        // Only forwards the tap; any resulting dialog comes back through the view model's
        // challenge events observed below.
        challengeProgressContainer.setOnClickListener(v -> viewModel.onChallengeClick());
    }

    private void setupHotspotList() {
        // Both callbacks return Unit.INSTANCE because the adapter takes Kotlin function types; a
        // card click and a bounds request are passed straight to the view model.
        hotspotAdapter =
                new HotspotDetailAdapter(
                        item -> {
                            viewModel.onHotSpotUiModelClicked(item);
                            return Unit.INSTANCE;
                        },
                        () -> {
                            viewModel.onBoundsRequested();
                            return Unit.INSTANCE;
                        });
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
                    @Override
                    public void onLayoutCompleted(RecyclerView.State state) {
                        super.onLayoutCompleted(state);
                        updateMapPadding(hotspotRecyclerView.getHeight() + refreshTimeText.getHeight());
                    }
                };

        hotspotRecyclerView.setLayoutManager(layoutManager);
        hotspotRecyclerView.setAdapter(hotspotAdapter);

        // The snap helper settles the list on one card, and the scroll listener below treats that
        // card as the selection.
        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(hotspotRecyclerView);

        hotspotRecyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // Only the idle state reports, so a fling selects once where it stops
                        // rather than once for each card passed; when there is no snap view, for
                        // example with an empty list, nothing is reported.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            final View centerView = snapHelper.findSnapView(layoutManager);
                            if (centerView == null) return;
                            final int pos = layoutManager.getPosition(centerView);

                            viewModel.onHotSpotIndexSelected(pos);
                        }
                    }
                });
    }

    private void setupLocationButtons() {
        myLocationButton.setOnClickListener(__ -> viewModel.onZoomToBoundsClicked());
        showAllHotspotsButton.setOnClickListener(__ -> viewModel.onZoomToAllClicked());
    }

    private void setupReferralButton() {
        referralButtonContainer.setOnClickListener(
                __ -> {
                    // The same source string goes both to the analytics event and to the referral
                    // intent.
                    AnalyticsEvents.lookForOrdersTapReferFriends("lookingForOrders");
                    startActivity(ReferralActivity.createIntent(getActivity(), "lookingForOrders"));
                });
    }

    private void setupViews() {
        // The progress call reads the referral and challenge panels' visibility, and
        // setupHotspotList creates the adapter that the observers use, so every view must already
        // be found when this runs.
        setupActionBar();
        updateProgressVisibility(true);
        setupReferralButton();
        bindChallengeClick();
        setupLocationButtons();
        setupHotspotList();
    }

    private void setupActionBar() {
        final AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // Returns without changes when there is no activity or the activity has no support action
        // bar; the empty subtitle replaces any subtitle already set.
        if (appCompatActivity == null) return;
        final ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setTitle(R.string.hotspot_toolbar_title);
        actionBar.setSubtitle("");
    }

    private void updateProgressVisibility(boolean shouldShow) {
        // Does nothing while isAttachedAndActive is false or before onCreateView has found the
        // progress bar.
        if (isAttachedAndActive() && progressBar != null) {
            // With both top panels gone, the whole container is shown or hidden. If either panel
            // is visible, the container stays visible and only the bar toggles, and INVISIBLE
            // keeps its space; e.g. loading false with the referral button showing leaves the
            // container VISIBLE and the bar INVISIBLE.
            if (referralButtonContainer.getVisibility() == View.GONE
                    && challengeProgressContainer.getVisibility() == View.GONE) {
                progressContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
            } else {
                progressContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private void updateMapPadding(int bottomContainerHeight) {
        // The referral button is used when it is visible; otherwise the challenge panel's height
        // is taken, whether or not that panel is showing.
        final View topContainer =
                referralButtonContainer.getVisibility() == View.VISIBLE
                        ? referralButtonContainer
                        : challengeProgressContainer;
        final MapPadding mapPadding = new MapPadding(0, topContainer.getHeight(), 0, bottomContainerHeight);
        viewModel.onMapPaddingChanged(mapPadding);
    }

    private void observeViewModel() {
        viewModel
                .getHotSpotUiModels()
                .observe(
                        getViewLifecycleOwner(),
                        hotSpotUiModels -> {
                            // Every new list makes the list container visible again, undoing a
                            // GONE set by the empty-state observer.
                            hotspotListContainer.setVisibility(View.VISIBLE);
                            hotspotAdapter.updateItems(hotSpotUiModels);
                        });
        viewModel
                .getEmptyState()
                .observe(
                        getViewLifecycleOwner(),
                        isEmpty -> {
                            // An empty state hides the list and shows the unavailable view; a
                            // non-empty state only hides the unavailable view and leaves the
                            // list's visibility to the observer above.
                            if (isEmpty) {
                                hotspotListContainer.setVisibility(View.GONE);
                                hotspotsUnavailableView.setVisibility(View.VISIBLE);

                            } else {
                                hotspotsUnavailableView.setVisibility(View.GONE);
                            }
                        });
        viewModel
                .getRefreshText()
                .observe(
                        getViewLifecycleOwner(),
                        refreshText -> {
                            refreshTimeText.setText(refreshText);
                        });
        viewModel
                .getSelectedIndex()
                .observe(getViewLifecycleOwner(), index -> hotspotRecyclerView.smoothScrollToPosition(index));
        viewModel
                .getMonetaryFields()
                .observe(
                        getViewLifecycleOwner(),
                        monetaryFields -> {
                            // Only a positive unit amount is shown as text; null fields or an
                            // amount of 0 or less show the dash resource, e.g. 0 gives the dash
                            // rather than a zero amount.
                            if ((monetaryFields != null) && (monetaryFields.getUnitAmount() > 0)) {
                                earningsText.setText(monetaryFields.getDisplayString());
                            } else {
                                earningsText.setText(R.string.separator_dash);
                            }
                        });
        viewModel
                .getMapTarget()
                .observe(
                        getViewLifecycleOwner(),
                        mapTarget -> {
                            // A null target is skipped; otherwise the target's latitude and
                            // longitude are passed to the navigator, with null as the last
                            // argument.
                            if (mapTarget != null) {
                                navigator.navigateToCoordinates(
                                        getActivity(), mapTarget.latitude, mapTarget.longitude, null);
                            }
                        });
        // Every close event shows the no-route toast whatever its value, using the application
        // context.
        viewModel
                .getCloseEvents()
                .observe(
                        getViewLifecycleOwner(),
                        __ ->
                                Toast.makeText(
                                                getActivity().getApplicationContext(),
                                                R.string.hotspot_no_route,
                                                Toast.LENGTH_LONG)
                                        .show());
        viewModel
                .getEnterEvents()
                .observe(
                        getViewLifecycleOwner(),
                        event -> {
                            // A null result ends the handler and leaves the banner as it is; true
                            // shows the banner and false hides it.
                            final Boolean show = event.getContentIfNotHandled();
                            if (show == null) return;
                            if (show) {
                                FragmentUtils.showView(crossSpBannerContainer, true);
                            } else {
                                FragmentUtils.hideView(crossSpBannerContainer, true);
                            }
                        });
        viewModel
                .getSubtitleText()
                .observe(
                        getViewLifecycleOwner(),
                        subtitleText -> {
                            // A subtitle switches the top area to the referral button, the reverse
                            // of the pay-campaign observer below; whichever fires last decides
                            // which panel shows and so which height updateMapPadding uses.
                            FragmentUtils.hideView(challengeProgressContainer, true);
                            FragmentUtils.showView(referralButtonContainer, true);
                            headerText.setText(subtitleText);
                        });
        viewModel
                .getLeaveEvents()
                .observe(
                        getViewLifecycleOwner(),
                        event -> {
                            // Only a content of Boolean.TRUE hides the referral button; false, or
                            // null from an event already handled, shows it again.
                            if (event.getContentIfNotHandled() == Boolean.TRUE) {
                                referralButtonContainer.setVisibility(View.GONE);
                            } else {
                                referralButtonContainer.setVisibility(View.VISIBLE);
                            }
                        });
        viewModel
                .getPayCampaign()
                .observe(
                        getViewLifecycleOwner(),
                        uiModel -> {
                            FragmentUtils.hideView(referralButtonContainer, true);
                            FragmentUtils.showView(challengeProgressContainer, true);
                            challengeTitle.setText(uiModel.getChallengeName());
                            deliveriesCompletedText.setText(uiModel.getDeliveriesCompletedText());
                            // The progress value is set directly on the ProgressBar, so it is read
                            // against that bar's maximum.
                            challengeProgress.setProgress(uiModel.getProgressIndicatorValue());
                        });
        viewModel
                .getChallengeEvents()
                .observe(
                        getViewLifecycleOwner(),
                        event -> {
                            // The content is consumed first and then read again with peekContent
                            // for the int argument; a null result shows nothing.
                            if (event.getContentIfNotHandled() != null) {
                                ChallengeProgressFragment.newInstanceAndShow(
                                        event.peekContent().intValue(),
                                        viewModel.getViewTag(),
                                        getChildFragmentManager());
                            }
                        });
    }

    @Override
    public void onLoadingStateChanged(boolean loading) {
        // Loading true shows progress and false hides it, following the rules in
        // updateProgressVisibility.
        updateProgressVisibility(loading);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come before getViewModel, which reads viewModelProvider. The view model
        // then observes the fragment's own lifecycle rather than the view's lifecycle.
        DoorDashApp.getInstance().getAppComponent().injectLookingForOrdersFragment(this);
        viewModel = (LookingForOrdersViewModel) getViewModel();
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are found before setupViews and observeViewModel run, since both use them.
        final View view = inflater.inflate(R.layout.fragment_looking_for_orders, container, false);
        progressBar = view.findViewById(R.id.looking_for_order_progress_bar);
        progressContainer = view.findViewById(R.id.looking_for_order_progressbar_container);
        headerText = view.findViewById(R.id.hotspot_header_text);
        referralButtonContainer = view.findViewById(R.id.referral_button_container);
        challengeTitle = view.findViewById(R.id.challenge_title);
        deliveriesCompletedText = view.findViewById(R.id.deliveries_completed_text);
        challengeProgress = view.findViewById(R.id.challenge_progress_indicator);
        earningsText = view.findViewById(R.id.hotspot_earnings_text);
        hotspotRecyclerView = view.findViewById(R.id.hotspot_recycler_view);
        hotspotListContainer = view.findViewById(R.id.hotspot_list_container);
        challengeProgressContainer = view.findViewById(R.id.challenge_progress_container);
        crossSpBannerContainer = view.findViewById(R.id.cross_sp_banner_container);
        myLocationButton = view.findViewById(R.id.my_location_button);
        showAllHotspotsButton = view.findViewById(R.id.show_all_hotspot_button);
        refreshTimeText = view.findViewById(R.id.refresh_time_info);
        hotspotsUnavailableView = view.findViewById(R.id.hotspots_not_available);
        setupViews();
        observeViewModel();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Each created view gets a new MapFragment, and replace removes any fragment already in
        // map_container.
        transaction.replace(R.id.map_container, MapFragment.newInstance());
        transaction.commit();
    }

    @Override
    public MapViewModel getViewModel() {
        // Created once and then cached. With this fragment as owner and the fixed key,
        // ViewModelProviders returns the instance already stored for that key and only uses the
        // factory when none exists.
        if (viewModel == null) {
            viewModel =
                    ViewModelProviders.of(this, viewModelProvider)
                            .get(
                                    "com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersViewModel",
                                    LookingForOrdersViewModel.class);
        }
        return viewModel;
    }
}
