/*
 * Presenter contract for the photo step. initialize must be called first with the view, data and
 * target file. The other methods are user actions and activity results forwarded by the view, plus
 * the lifecycle hooks it inherits.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brarilio.driverapp.analytics.LifecycleCallbacks;

import java.io.File;

public interface TakePhotoPresenter extends LifecycleCallbacks {

    void onAddPhotoClicked();

    void onCameraPhotoTaken();

    void onCameraClicked();

    void onGalleryPhotoPicked(Intent data);

    void onGalleryClicked();

    void onCameraPermissionGranted();

    void initialize(TakePhotoView view, Context context, StoreClosureData storeClosureData,
                    File imageFile, Uri imageUri);

}
