/*
 * Loads the nearest store on resume and drives a DriveIntroView from the result. onResume shows
 * loading, fetches on an IO thread and delivers on the main thread. Success stores the response
 * and fills the view; failure closes the view. The map tap reuses the stored response, so it does
 * nothing until a load has succeeded.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.network.response.LocalOfficeResponse;
import com.brarilio.driverapp.delivery.NearbyStoreSource;
import com.brarilio.driverapp.ui.common.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DriveIntroPresenterImpl extends BasePresenter implements DriveIntroPresenter {

    private DriveIntroView view;
    private NearbyStoreSource source;
    /**
     * Null until the first successful load; written by the onResume subscription and read by
     * onMapClicked.
     */
    LocalOfficeResponse response;

    public DriveIntroPresenterImpl(DriveIntroView driveIntroView, NearbyStoreSource nearbyStoreSource) {
        this.view = driveIntroView;
        this.source = nearbyStoreSource;
    }

    @Override
    public void onCancelClicked() {
        AnalyticsEvents.cancelDriveOnboardingModal();
        view.close();
    }

    @Override
    public void onMapClicked() {
        // Before a load has succeeded, a map tap is ignored with no analytics and no view call.
        if (response != null) {
            AnalyticsEvents.openMapDriveOnboardingModal(response.getAddress().getLatitude(), response.getAddress().getLongitude());
            view.showMapAddress(response.getAddress().getAddressName());
        }
    }

    @Override
    public void onResume() {
        view.showLoading();

        // Each resume starts a new fetch and adds another subscription to the inherited
        // disposables.
        disposables.add(source.getNearestStore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nearestStore -> {
                    this.response = nearestStore;
                    view.showDriveIntro(nearestStore.getAddress().getAddressName(), nearestStore.getInstructions(), nearestStore.getDriveOrientationHours());
                    // Loading is hidden only on success; on error the view is closed instead.
                    view.hideLoading();
                }, throwable -> {
                    view.close();
                }));
    }
}
