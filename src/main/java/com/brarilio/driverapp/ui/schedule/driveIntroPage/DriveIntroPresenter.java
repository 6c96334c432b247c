/*
 * Click handlers the intro fragment calls, plus lifecycle callbacks and onDestroy for cleanup.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

import com.brarilio.driverapp.analytics.LifecycleCallbacks;

interface DriveIntroPresenter extends LifecycleCallbacks {

    void onGetSuppliedClick();
    void onVideoClick();
    void onFaqClick(int index);
    void onDestroy();
}
