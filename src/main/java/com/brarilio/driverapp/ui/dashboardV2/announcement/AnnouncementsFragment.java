/*
 * Shows announcements in a vertical RecyclerView whose content an injected presenter controls. In
 * onCreateView the fragment builds the adapter, passes the same presenter to it, and registers
 * itself through attachView. The presenter then calls back through the AnnouncementsView methods
 * to show the list, progress or errors. A1 and B1 run their super calls and then forward to the
 * presenter's onPause and resume.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.network.AnnouncementResponse;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class AnnouncementsFragment extends BaseFragment implements AnnouncementsView {
    @BindView(R.id.fragment_container)
    RecyclerView fragmentContainer;

    /**
     * Stays null until the inject call in c runs, so c must run before onCreateView calls
     * attachView on it.
     */
    @Inject
    AnnouncementListener presenter;
    /**
     * A new adapter replaces this one on each onCreateView, and the list and error callbacks write
     * to it, so a view must exist before they are called.
     */
    private AnnouncementsAdapter adapter;

    public static AnnouncementsFragment newInstance() {
        AnnouncementsFragment fragment = new AnnouncementsFragment();
        return fragment;
    }

    @Override
    public void A1() {
        super.A1();
        presenter.onPause();
    }

    @Override
    public void B1() {
        super.B1();
        presenter.resume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        b(view);

        presenter.attachView(this);

        FragmentActivity activity = G0();
        // LinearLayoutManager built from a context gives a single vertical list.
        fragmentContainer.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AnnouncementsAdapter(activity, presenter);
        fragmentContainer.setAdapter(adapter);

        return view;
    }

    @Override
    public boolean usesToolbar() {
        return true;
    }

    @Override
    public void c(@Nullable Bundle savedInstanceState) {
        super.c(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void showLoading() {
        // Progress appears only when the host is an AbstractToolbarActivity; with any other host,
        // or none, this does nothing. hideLoading follows the same rule.
        if (G0() instanceof AbstractToolbarActivity)
            ((AbstractToolbarActivity) G0()).showProgress(n(R.string.progress_loading));
    }

    @Override
    public void hideLoading() {
        if (G0() instanceof AbstractToolbarActivity)
            ((AbstractToolbarActivity) G0()).hideProgress();
    }

    @Override
    public void showAnnouncements(List<? extends AnnouncementResponse> announcements) {
        adapter.setAnnouncements(announcements);
    }

    @Override
    public void showErrorResId(int error) {
        adapter.setButtonVisibility(error);
    }

    @Override
    public void showError(String error) {
        adapter.setReferralText(error);
    }

    @Override
    public void showGenericError() {
        Toast.makeText(a(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
    }
}
