/*
 * A passive view run by a presenter. onCreate builds a Dagger component whose module holds this
 * dialog, which injects the presenter and the navigator. The presenter then reports back through
 * the DriveIntroView methods. onResume and onPause are forwarded to the presenter. The presenter
 * in turn calls showLoading and hideLoading to swap the progress and content containers,
 * showDriveIntro to fill the three texts, showMapAddress to hand the address to the navigator, and
 * close to dismiss. The clicks only forward to the presenter, so all decisions stay there.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.util.NavigationLauncher;

/**
 * The Drive programme's nearest local office: its address, how to get in and the orientation
 * hours, with a way to open the address in the map app.
 */
public class FindLocalOfficeDialog extends DialogFragment implements DriveIntroView {

    DriveIntroPresenter presenter;
    NavigationLauncher navigator;

    TextView addressView;
    TextView instructionsView;
    TextView hoursView;
    LinearLayout progressContainer;
    LinearLayout contentContainer;

    private Unbinder unbinder;

    public static FindLocalOfficeDialog create() {
        return new FindLocalOfficeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume: presenter and navigator are null until the component injects
        // them. The module gets this dialog as the view the presenter calls back.
        DaggerDriveIntroComponent.builder()
                .appComponent(DoorDashApp.getInstance().getAppComponent())
                .driveIntroModule(new DriveIntroModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_find_local_office, container, false);
        // The unbinder kept here is what onDestroyView releases, so the view references are
        // dropped when the view goes.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void onClickCancel() {
        presenter.onCancelClicked();
    }

    void onClickOpenMap() {
        presenter.onMapClicked();
    }

    @Override
    public void showMapAddress(String addressName) {
        navigator.navigateToAddress(requireActivity(), addressName, null);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading each set the two containers to opposite visibilities, so
        // only one of progress and content is on screen after either call.
        progressContainer.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        // Allowing state loss lets the presenter close the dialog even after the host has saved
        // its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void showDriveIntro(String addressName, String addressInstructions, String orientationHours) {
        addressView.setText(addressName);
        instructionsView.setText(addressInstructions);
        hoursView.setText(orientationHours);
    }
}
