/*
 * Presenter for one license side that turns user actions into permission requests, camera or
 * gallery intents, and an upload of the stored license file. Taking or picking a photo first
 * checks permission: without it, the view requests permission under code 1003 or 1013, and the
 * fragment calls the action again after a grant. With permission, the matching activity starts.
 * Upload runs OrderRepository.fetchMeta on an io thread, observes the result on the main thread,
 * and reports the returned id to the listener as front or back according to the side the fragment
 * set.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.FormatUtils;
import com.brarilio.driverapp.analytics.LicenseFileUtils;
import com.brarilio.driverapp.analytics.UrlUtils;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.ui.common.BasePresenter;
import com.brarilio.driverapp.util.ErrorMessages;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

public class UploadLicensePresenterImpl extends BasePresenter
        implements UploadLicensePresenter {
    private static final String TAG = "UploadDriverLicensePresenter";

    /**
     * Id from the last successful upload; package-private, so readable within the package.
     */
    String uploadedPhotoId;

    private UploadLicenseView view;
    private OrderRepository uploadService;
    private ResourceProvider resources;
    private UploadCallbacks listener;
    /**
     * Set by setPhotoSide, and must be set before an upload succeeds, since the success path calls
     * side.equals.
     */
    private String side;

    public UploadLicensePresenterImpl(UploadLicenseView view,
                                      OrderRepository uploadService,
                                      ResourceProvider resources) {
        this.view = view;
        this.uploadService = uploadService;
        this.resources = resources;
    }

    private void openCamera() {
        // Uses the application context rather than the fragment's for package queries and Uri
        // grants.
        final Context context = DoorDashApp.getInstance().getApplicationContext();
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = context.getPackageManager();
        // If no activity can handle image capture, there is no camera app, and an error is shown
        // instead.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            File photoFile = null;
            try {
                // A failure to get the license file is logged and then handled as a null file
                // below.
                photoFile = LicenseFileUtils.getLicenseFile();
            } catch (IOException ex) {
                Logger.logException(ex);
            }

            if (photoFile != null) {
                // Wraps the file in a content Uri under the FileProvider authority so the camera
                // app can write to it without file path access.
                Uri photoURI = FileProvider.getUriForFile(
                        context,
                        LicenseFileUtils.getFileProviderAuthority(),
                        photoFile);
                // Every app that can handle the capture intent gets write permission on the Uri,
                // since the chooser may pick any of them.
                List<ResolveInfo> resInfoList =
                        packageManager.queryIntentActivities(takePictureIntent,
                                PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, photoURI,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // EXTRA_OUTPUT makes the camera save the full image straight to the license file,
                // which is why the fragment's onActivityResult does nothing for code 1003.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // 1003: camera request code
                view.startCamera(1003, takePictureIntent);
            } else {
                // Without a file, the error message embeds an HTML link built from the help URL
                // and its link text.
                final String helpLink = UrlUtils.buildUrl(resources.getString(R.string.url_help_self));
                final String helpTitle = resources.getString(
                        R.string.upload_driver_license_photo_id_file_error_hyperlink_text);
                final String helpHtmlLink = FormatUtils.formatHtmlLink(helpLink, helpTitle);
                final String opemCameraError = resources.getFormattedString(
                        R.string.upload_driver_license_photo_id_file_error, helpHtmlLink);
                view.showError(opemCameraError);
                AnalyticsEvents.sendEventWithReasonField(
                        "m_upload_driver_license_error", "photoFile is null");
            }
        } else {
            final String error = resources.getString(R.string.error_no_camera_app);
            view.showError(error);
            AnalyticsEvents.sendEventWithReasonField(
                    "m_upload_driver_license_error", "no camera");
        }
    }

    @Override
    public void setPhotoSide(String side) {
        this.side = side;

        // Only the exact string "back" shows the back-side instructions; null or any other value
        // leaves the front layout.
        if ("back".equals(side)) {
            view.showBackSideInstructions();
        }
    }

    @Override
    public void onPickPhoto() {
        // Gallery picking depends on the same permission set as the camera and requests it under
        // code 1013, so a grant comes back into this method.
        Logger.warn(TAG, "onClickPickPhoto()");
        // 1013: gallery request code
        if (!view.hasCameraPermission()) {
            view.requestCameraPermission(1013);
        } else {
            final Context context =
                    DoorDashApp.getInstance().getApplicationContext();
            final Intent intent =
                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // If no gallery app resolves, nothing happens and no error is shown.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                view.startPickPhoto(1013, intent);
            }
        }
    }

    @Override
    public void setListener(UploadCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onTakePhoto() {
        Logger.warn(TAG, "onClickCameraIcon()");
        // Without permission, request code 1003 makes the fragment call onTakePhoto again once
        // permission is granted.
        if (!view.hasCameraPermission()) {
            view.requestCameraPermission(1003);
        } else {
            openCamera();
        }
    }

    @Override
    public void onSkip() {
        // Skip is ignored when no listener was attached.
        if (listener != null) {
            listener.onPhotoSkipped();
        }
    }

    void uploadPhoto(String pathToFile) {
        // Loading disables the buttons and hides the controls, so a second upload cannot be
        // started from the screen while this one runs.
        view.setLoading(true);

        // The subscription is kept in the base class's disposables collection.
        disposables.add(
                uploadService.fetchMeta(pathToFile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // The local license file is deleted only on success; the failure path
                            // leaves it alone.
                            LicenseFileUtils.deleteLicenseFile();
                            uploadedPhotoId = response.id;
                            AnalyticsEvents.uploadLicenseWithSuccess(side);

                            view.setLoading(false);

                            if (listener != null) {
                                // Any side other than exactly "front" is reported as the back
                                // photo; for example, "back" calls onBackPhotoUploaded.
                                if (side.equals("front")) {
                                    listener.onFrontPhotoUploaded(uploadedPhotoId);
                                } else {
                                    listener.onBackPhotoUploaded(uploadedPhotoId);
                                }
                            }
                        }, throwable -> {
                            // On failure the controls return with the buttons disabled and the
                            // placeholder shown, then an error message appears.
                            view.onUploadFailed();
                            AnalyticsEvents.uploadLicenseWithFailure(ErrorMessages.getMessage(throwable), side);
                            // A SocketTimeoutException gets the timeout wording, and every other
                            // error gets the generic wording.
                            final String error = throwable instanceof SocketTimeoutException
                                    ? resources.getString(
                                    R.string.upload_driver_license_take_photo_error_timeout)
                                    : resources.getString(
                                            R.string.upload_driver_license_take_photo_error_generic);
                            view.showError(error);
                        }));
    }

    @Override
    public void onUpload() {
        Logger.warn(TAG, "onUploadPhoto()");
        // Uploads whatever file the stored license path names, whether it came from the camera or
        // from the saved gallery copy.
        String currentLicenseFilePath = LicenseFileUtils.getLicensePath();
        if (currentLicenseFilePath != null) {
            uploadPhoto(currentLicenseFilePath);
        } else {
            // With no stored photo there is no upload, only a generic error and an analytics
            // event.
            final String error =
                    resources.getString(R.string.upload_driver_license_take_photo_error_generic);
            view.showError(error);
            AnalyticsEvents.sendEventWithReasonField(
                    "m_upload_driver_license_error", "empty photo file");
        }
    }
}
