/*
 * Callbacks the photo presenter drives: dialogs, camera and gallery launches, permission requests,
 * progress display, errors and the saved-photo hand-off.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.content.Intent;

interface TakePhotoView {

    void showNoCameraError();

    void onPhotoSaved();

    void startCameraIntent(Intent intent);

    void showImageSourceDialog();

    void startGalleryPicker();

    void showProgress(String message);

    void dismissProgressDialog();

    void requestCameraPermission();

    void showGenericError();
}
