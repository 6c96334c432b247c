/*
 * Shows the announcement list as the view side of an AnnouncementsPresenter, which is injected
 * through the app component in onCreate. onCreateView attaches the fragment to the presenter and
 * builds the adapter. The presenter then drives the screen through the AnnouncementsView
 * callbacks, which forward announcements and banner state to the adapter and show or hide a
 * progress dialog. onResume and onPause are relayed to the presenter.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.Announcement;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseDialogFragment;

import java.util.List;

public class AnnouncementFragment extends BaseDialogFragment implements AnnouncementsView {
    AnnouncementsPresenter presenter;

    private AnnouncementAdapter adapter;

    public static AnnouncementFragment newInstance() {
        return new AnnouncementFragment();
    }

    @Override
    public void showAnnouncements(List<Announcement> announcements) {
        adapter.setAnnouncements(announcements);
    }

    @Override
    public void showLoading() {
        // The progress dialog appears only when the host is an AbstractToolbarActivity such as
        // AnnouncementActivity; under any other host the call does nothing.
        if (getActivity() instanceof AbstractToolbarActivity) {
            ((AbstractToolbarActivity) getActivity()).showProgressDialog(
                getString(R.string.progress_loading));
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof AbstractToolbarActivity) {
            ((AbstractToolbarActivity) getActivity()).hideProgressDialog();
        }
    }

    @Override
    public void setReferralButtonVisibility(int visibility) {
        adapter.setReferralVisibility(visibility);
    }

    @Override
    public void setReferralButtonText(String text) {
        adapter.setReferralText(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here because onCreate runs before onCreateView, and onCreateView
        // dereferences the presenter.
        DoorDashApp.getInstance().getAppComponent().injectAnnouncementFragment(this);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.fragment_container);

        // The adapter is created after attaching, and the adapter receives the same presenter so
        // row clicks can report back to it.
        presenter.attachView(this);

        FragmentActivity activity = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AnnouncementAdapter(activity, presenter);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle event is relayed after the superclass call, so the presenter tracks the
        // fragment's visible period.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Shows a short generic try-again toast and leaves the current list untouched.
     */
    @Override public void showError() {
        Toast.makeText(getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
    }
}
