/*
 * Confirmation step of the store-closed flow. In onCreate it hands the shared StoreClosureData to
 * an injected presenter through attachView, and onCreateView later asks that presenter to fill in
 * the description and photo. Taps on submit go to the presenter. The view methods implemented here
 * let the presenter show or hide progress, then move the hosting activity to screen 4 on success
 * or screen 5 on error.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ConfirmStoreClosureFragment extends StoreClosedBaseFragment implements ConfirmStoreClosureView {

    StoreClosurePresenter presenter;

    private TextView bodyView;
    private ImageView storeImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before attachView, because presenter stays null until the component
        // sets it.
        DoorDashApp.getInstance().getAppComponent().inject(this);
        presenter.attachView(this, getContext(), getStoreClosureData());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_confirm_store_closure, container, false);
        bodyView = view.findViewById(R.id.body);
        storeImageView = view.findViewById(R.id.store_image);

        view.findViewById(R.id.submit_button).setOnClickListener(c -> onConfirmClicked());

        // Runs after both views are looked up, so setDescription and showImage find non-null
        // views.
        presenter.populateView();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    private void onConfirmClicked() {
        presenter.submitStoreClosure();
    }

    @Override
    public void showError() {
        ((StoreClosedActivity) getActivity()).navigateTo(5);
    }

    @Override
    public void showSuccess() {
        ((StoreClosedActivity) getActivity()).navigateTo(4);
    }

    @Override
    public void showImage(File imageFile) {
        Picasso.get().load(imageFile).into(storeImageView);
    }

    @Override
    public void showProgress() {
        showProgress(R.string.confirm_store_closure_progress_processing, false);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void setDescription(String text) {
        bodyView.setText(text);
    }
}
