/*
 * Presenter contract: lifecycle callbacks plus handlers for the cancel and map taps.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

import com.brarilio.driverapp.analytics.LifecycleCallbacks;

interface DriveIntroPresenter extends LifecycleCallbacks {
    void onCancelClicked();

    void onMapClicked();
}
