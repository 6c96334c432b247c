/*
 * Shows the referral program landing page: a list of program details and referrals, an SMS invite
 * button and a share menu item. The medium string from the arguments is sent with each details
 * load on resume. The view model's loading, error and view-state streams then toggle the button,
 * the error container and the list. Each new view state is also passed to the share helper, which
 * the SMS button and share item use to build their invite.
 */
package com.brarilio.driverapp.ui.referrals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.referrals.adapter.ReferralAdapter;
import com.brarilio.driverapp.ui.referrals.adapter.ReferralItemBuilder;

public class ReferralLandingFragment extends BaseDialogFragment {

    /**
     * Set by injection in onCreate, before the view model is built from it.
     */
    ViewModelFactory<ReferralViewModel> viewModelFactory;

    ReferralItemBuilder detailsSource;

    ReferralShareHelper shareHelper;

    private ReferralViewModel viewModel;

    private ReferralAdapter detailsAdapter;

    private View smsButton;
    private ViewGroup inviteErrorContainer;

    /**
     * Kept when the arguments are missing or hold no medium; an empty string passed by the
     * activity replaces it.
     */
    private String utmMedium = "unknown";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().injectReferralLandingFragment(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReferralViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.referral_landing_page, container, false);
        final RecyclerView detailsView = view.findViewById(R.id.referral_details);

        smsButton = view.findViewById(R.id.sms);
        inviteErrorContainer = view.findViewById(R.id.referral_invite_error_container);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // Only a non-null value replaces the default.
            if (bundle.getString("utm_medium") != null) {
                utmMedium = bundle.getString("utm_medium");
            }
        }

        setHasOptionsMenu(true);

        getActivity().setTitle(getString(R.string.referral_screen_title));

        // Nothing visible happens until a view state has given the share helper its program
        // details, because the helper returns early while those are null.
        smsButton.setOnClickListener((event) -> {
            shareHelper.shareBySms(getActivity());

            AnalyticsEvents.referSms();
        });

        // The adapter receives the same share helper instance that the SMS button and the menu
        // use.
        detailsAdapter = new ReferralAdapter(getActivity(), detailsSource, shareHelper);

        detailsView.setAdapter(detailsAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Set up RecyclerView
        detailsView.setLayoutManager(linearLayoutManager);

        AnalyticsEvents.referPageView();

        observeViewModel();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share_referral, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other menu items fall through to the default handling; the share item sends the invite
        // as plain text and is reported as consumed.
        if (item.getItemId() != R.id.action_share_referral) {
            return super.onOptionsItemSelected(item);
        }

        shareHelper.shareByText(getActivity());

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Forwards the pause to the view model; loading starts again in onResume.
        viewModel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the details reload each time the screen returns to the
        // foreground.
        viewModel.loadReferralDetails(utmMedium);
    }

    private void observeViewModel() {
        // The observers use the view lifecycle, so they stop when the view is destroyed even if
        // the fragment itself remains.
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::showLoading);

        // A details error removes the SMS button from the layout and shows the error container.
        viewModel.getDetailsErrorLiveData().observe(getViewLifecycleOwner(), error ->
        {
            setSmsVisible(false);
            setErrorVisible(true);
        });

        // A successful state reverses that, refreshes the list, and then stores the program
        // details for sharing.
        viewModel.getViewStateLiveData().observe(getViewLifecycleOwner(), viewState ->
        {
            setSmsVisible(true);
            setErrorVisible(false);

            showDetails(viewState);
            showReferral(viewState.getReferralProgramDetails());
        });
    }

    /**
     * Stores the medium under "utm_medium", the key that onCreateView reads; a null medium leaves
     * the "unknown" default in place.
     */
    public static ReferralLandingFragment newInstance(String utmMedium) {
        ReferralLandingFragment referralLandingFragment = new ReferralLandingFragment();

        Bundle bundle = new Bundle();
        bundle.putString("utm_medium", utmMedium);
        referralLandingFragment.setArguments(bundle);

        return referralLandingFragment;
    }

    private void showDetails(ReferralViewState viewState) {
        detailsAdapter.update(viewState.getReferralProgramDetails(), viewState.getReferralList());
    }

    private void showReferral(ReferralProgramDetails referralDetailsAndReferrals) {
        shareHelper.setReferral(referralDetailsAndReferrals);
    }

    private void setSmsVisible(boolean visible) {
        smsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setErrorVisible(boolean visible) {
        inviteErrorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
