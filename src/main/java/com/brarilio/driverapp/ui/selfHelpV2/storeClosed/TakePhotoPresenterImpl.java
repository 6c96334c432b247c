/*
 * Gets a store photo into the target file and records it in StoreClosureData. A camera capture
 * targets the file's URI and is then downsampled, while a gallery pick is decoded from its URI
 * into the same file. Both paths run the file work on the io scheduler and deliver on the main
 * scheduler. Both end in one shared observer that shows progress, stores the file and tells the
 * view to move on, or shows a generic error.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.ImageFileUtils;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.ui.common.BasePresenter;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class TakePhotoPresenterImpl extends BasePresenter implements TakePhotoPresenter {

    private TakePhotoView view;
    private Context context;
    private StoreClosureData storeClosureData;

    private File imageFile;
    private Uri imageUri;

    private final ImageFileUtils imageUploader;
    private final MediaIntentFactory intentFactory;
    private final IntentResolver intentResolver;

    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;

    /**
     * One observer serves both the camera and gallery paths; onSubscribe adds each subscription to
     * the base presenter's disposables.
     */
    private SingleObserver<File> saveObserver = new SingleObserver<File>() {
        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
            view.showProgress(context.getString(R.string.dropoff_setup_process_image));
        }

        @Override
        public void onSuccess(final File file) {
            view.dismissProgressDialog();
            storeClosureData.setImageFile(imageFile);
            view.onPhotoSaved();
        }

        @Override
        public void onError(Throwable e) {
            view.dismissProgressDialog();
            view.showGenericError();
        }
    };

    /**
     * All collaborators come in through the constructor; the view, context and data arrive later
     * through initialize.
     */
    public TakePhotoPresenterImpl(
            ImageFileUtils imageUploader,
            MediaIntentFactory intentFactory,
            IntentResolver intentResolver,
            Scheduler ioScheduler,
            Scheduler mainScheduler) {
        this.imageUploader = imageUploader;
        this.intentFactory = intentFactory;
        this.intentResolver = intentResolver;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public void initialize(TakePhotoView view, Context context, StoreClosureData storeClosureData,
                           File imageFile, Uri imageUri) {
        this.context = context;
        this.view = view;
        this.storeClosureData = storeClosureData;
        this.imageFile = imageFile;
        this.imageUri = imageUri;
    }

    @Override
    public void onAddPhotoClicked() {
        view.showImageSourceDialog();
    }

    @Override
    public void onCameraPhotoTaken() {
        // Works on imageFile, since onActivityResult passes no intent data for the camera case.
        imageUploader
                .downsampleFileForUpload(imageFile)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(saveObserver);
    }

    @Override
    public void onCameraClicked() {
        launchCamera();
    }

    private void launchCamera() {
        // 2097152 is 2 MiB (2 × 1024 × 1024), passed as the capture limit along with the target
        // URI.
        Intent intent = intentFactory.imageCaptureIntentWithLimit(imageUri, 2097152L);
        // If no app can handle the capture intent, the user gets an error toast and no permission
        // prompt.
        if (!intentResolver.canResolve(intent)) {
            view.showNoCameraError();
            return;
        }

        if (hasCameraPermission()) {
            view.startCameraIntent(intent);
        } else {
            // After a grant, onCameraPermissionGranted re-enters launchCamera, which checks the
            // intent again before starting it.
            view.requestCameraPermission();
        }
    }

    private boolean hasCameraPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onGalleryPhotoPicked(Intent data) {
        // A null intent or a null data URI ends the pick silently, with no progress or error
        // shown.
        if (data != null) {
            Uri selected = data.getData();
            if (selected != null) {
                imageUploader.decodeUriToFile(selected, imageFile)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(saveObserver);
            }
        }
    }

    @Override
    public void onGalleryClicked() {
        view.startGalleryPicker();
    }

    @Override
    public void onCameraPermissionGranted() {
        launchCamera();
    }

}
