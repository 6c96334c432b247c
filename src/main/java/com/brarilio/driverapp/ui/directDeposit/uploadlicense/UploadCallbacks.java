/*
 * Outcome of a license photo step: an uploaded photo id for each side, or a skip.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

public interface UploadCallbacks {
    void onFrontPhotoUploaded(String photoId);
    void onBackPhotoUploaded(String photoId);

    void onPhotoSkipped();
}
