/*
 * Shows a driver's referral summary and invite list, and lets them share the referral by SMS or
 * through a menu action. A ReferralViewModel built from the injected factory drives the screen.
 * observeViewModel subscribes to its share, error and referral-info events, switches between the
 * SMS button and an error container, and loads the adapter. utmMedium comes from the arguments set
 * in newInstance and is passed to loadReferral on every B1 call. Injection and creation of the
 * viewModel in c must happen before onCreateView.
 */
package com.brarilio.driverapp.ui.referrals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.w;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.ReferralInvite;
import com.brarilio.driverapp.models.domain.ReferralSummary;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.referrals.adapters.ReferralInviteAdapter;
import com.brarilio.driverapp.ui.referrals.adapters.ReferralItemFactory;
import com.brarilio.driverapp.util.Analytics;

import java.util.List;

import javax.inject.Inject;

public class ReferralFragment extends BaseFragment {
    @BindView(R.id.referral_details)
    RecyclerView recyclerView;

    @BindView(R.id.sms)
    View smsButton;

    @BindView(R.id.referral_invite_error_container)
    ViewGroup referralInviteErrorContainer;

    @Inject
    ReferralItemFactory referralItemFactory;
    @Inject
    ViewModelFactory<ReferralViewModel> viewModelFactory;
    @Inject
    ReferralShareHelper referralSharer;

    ReferralInviteAdapter inviteAdapter;
    private ReferralViewModel viewModel;
    /**
     * This default is kept when the arguments lack a utm_medium string, so loadReferral always
     * gets a non-null value.
     */
    private String utmMedium = "unknown";

    public static ReferralFragment newInstance(String utmMedium) {
        final ReferralFragment fragment = new ReferralFragment();

        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putString("utm_medium", utmMedium);
        fragment.m(args);

        return fragment;
    }

    private void observeViewModel() {
        // The observers are tied to the view lifecycle owner, so they follow this view rather than
        // the fragment itself.
        viewModel
                .getShareEvents()
                .a(getViewLifecycleOwner(), this::onShareEvent);

        viewModel
                .getErrorEvents()
                .a(getViewLifecycleOwner(), ignored -> {
                    // An error hides the SMS button, so sending by SMS is offered only once
                    // referral info has loaded.
                    setSmsButtonVisible(false);
                    setErrorVisible(true);
                });

        viewModel
                .getReferralInfoEvents()
                .a(getViewLifecycleOwner(), result -> {
                    setSmsButtonVisible(true);
                    setErrorVisible(false);
                    // result.b() is passed as the summary and result.a() as the invite list; the
                    // same summary is then handed to the share helper.
                    showReferralInfo(result.b(), result.a());
                    onShareReferral(result.b());
                });
    }

    private void setSmsButtonVisible(boolean isVisible) {
        smsButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setErrorVisible(boolean isVisible) {
        referralInviteErrorContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void A1() {
        super.A1();
        viewModel.onPause();
    }

    @Override
    public void B1() {
        super.B1();

        viewModel.loadReferral(utmMedium);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.referral_landing_page, container, false);
        bindViews(rootView);

        Bundle bundle = L0();
        // A missing bundle or a null utm_medium keeps the default.
        if (bundle != null && bundle.getString("utm_medium") != null) {
            utmMedium = bundle.getString("utm_medium");
        }

        n(true);

        G0().setTitle(n(R.string.referral_screen_title));
        smsButton.setOnClickListener(v -> {
            referralSharer.sendSms(G0());
            Analytics.trackSmsClicked();
        });

        // The adapter must exist before observeViewModel runs, because referral-info events load
        // items into it.
        inviteAdapter = new ReferralInviteAdapter(G0(), referralItemFactory, referralSharer);
        recyclerView.setAdapter(inviteAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(G0());
        manager.k(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        Analytics.trackScreenView();
        observeViewModel();

        return rootView;
    }

    @Override
    public boolean b(MenuItem item) {
        // Only the share action is consumed here; any other item goes to the superclass.
        if (item.getItemId() == R.id.action_share_referral) {
            referralSharer.shareReferral(G0());
            return true;
        }

        return super.b(item);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        DoorDashApp.getInstance().getAppComponent().inject(this);
        // This needs viewModelFactory, so it has to come after injection.
        viewModel = w.a(this, viewModelFactory).a(ReferralViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share_referral, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean usesToolbar() {
        return true;
    }

    private void showReferralInfo(ReferralSummary summary, List<ReferralInvite> invites) {
        inviteAdapter.loadItems(summary, invites);
    }

    private void onShareReferral(ReferralSummary referral) {
        referralSharer.share(referral);
    }
}
