/*
 * Operations the presenter drives on the license-photo screen: permission checks, launching the
 * camera or gallery with a request code, loading state and error display.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import android.content.Intent;

public interface UploadLicenseView {
    boolean hasCameraPermission();

    void startCamera(int requestCode, Intent intent);

    void startPickPhoto(int requestCode, Intent intent);

    void requestCameraPermission(int requestCode);

    void setLoading(boolean isLoading);

    void showError(String message);

    void showBackSideInstructions();

    void onUploadFailed();
}
