/*
 * Presenter contract for the license-photo screen: the fragment forwards the side, the listener,
 * user actions and lifecycle events through it.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import com.brarilio.driverapp.analytics.LifecycleCallbacks;

public interface UploadLicensePresenter extends LifecycleCallbacks {

    void setListener(UploadCallbacks listener);

    void setPhotoSide(String side);

    void onTakePhoto();

    void onSkip();

    void onPickPhoto();

    void onUpload();
}
