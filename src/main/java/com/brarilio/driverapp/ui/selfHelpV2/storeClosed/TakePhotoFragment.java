/*
 * Photo step of the store-closed flow, built on the header-body-button template. In onCreate it
 * picks a fresh target file and its content URI and hands them, with the shared StoreClosureData,
 * to an injected presenter. The button opens a camera-or-library choice. The fragment then starts
 * the camera or gallery activity, or asks for camera permission, as the presenter decides, and
 * routes each result back to it. Once the photo is saved, the activity moves to the confirm screen
 * (screen 3).
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.FormatUtils;
import com.brarilio.driverapp.analytics.LicenseFileUtils;
import com.brarilio.driverapp.ui.support.HeaderBodyButtonFragment;

import java.io.File;
import java.io.IOException;

public class TakePhotoFragment extends HeaderBodyButtonFragment implements TakePhotoView {

    TakePhotoPresenter presenter;

    private StoreClosureData storeClosureData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter.initialize, which would otherwise be called on a
        // null field.
        DoorDashApp.getInstance().getAppComponent().inject(this);


        File imageFile = null;
        try {
            // On IOException the error is logged and imageFile stays null.
            imageFile = LicenseFileUtils.getFileInDir(createImageFileName());
        } catch (IOException e) {
            Logger.logError(e);
        }
        // The presenter later builds the capture intent around this URI.
        Uri imageUri = FileProvider.getUriForFile(getContext(), LicenseFileUtils.getFileProviderAuthority(), imageFile);
        presenter.initialize(this, getContext(), getStoreClosureData(), imageFile, imageUri);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * Create a unique file name for the uploaded image
     */
    private String createImageFileName() {
        return FormatUtils.formatLocalized("store_closed_image_%d.jpeg", System.currentTimeMillis());
    }

    @Override
    public void showImageSourceDialog() {
        String cameraOption = getString(R.string.take_photo_choose_image_option_camera);
        String libraryOption = getString(R.string.take_photo_choose_image_option_library);
        CharSequence[] options = new CharSequence[]{cameraOption, libraryOption};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.take_photo_choose_image_dlg_title);
        builder.setItems(options, (dialog, which) -> {
            // Matches by label text rather than by index; any other pick does nothing.
            if (options[which].equals(cameraOption)) {
                presenter.onCameraClicked();
            } else if (options[which].equals(libraryOption)) {
                presenter.onGalleryClicked();
            }
        });
        builder.show();
    }

    @Override
    public void startCameraIntent(Intent cameraIntent) {
        // Skips the launch when the fragment is not attached and active, since starting an
        // activity for a result needs a live fragment.
        if (!isAttachedAndActive()) {
            return;
        }
        // Request code 1 marks a camera result in onActivityResult; 2 marks a gallery pick.
        startActivityForResult(cameraIntent, 1);
    }

    @Override
    public void startGalleryPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    @Override
    public String getButtonText() {
        return getString(R.string.take_photo_action_button_text);
    }

    @Override
    public void onButtonClick() {
        presenter.onAddPhotoClicked();
    }

    @Override
    public String getBodyText() {
        return getString(R.string.take_photo_body);
    }

    @Override
    public String getHeaderText() {
        return getString(R.string.take_photo_title);
    }

    public StoreClosureData getStoreClosureData() {
        return storeClosureData;
    }

    public void setStoreClosureData(StoreClosureData storeClosureData) {
        this.storeClosureData = storeClosureData;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped, leaving the presenter untouched and the screen
        // as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                presenter.onCameraPhotoTaken();
                break;
            // galleryPicker
            case 2:
                presenter.onGalleryPhotoPicked(data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only a granted CAMERA entry relaunches the camera; the storage result is ignored, and a
        // denial does nothing.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA) && grantResults[i] ==
                    PackageManager.PERMISSION_GRANTED) {
                presenter.onCameraPermissionGranted();
            }
        }

    }

    @Override
    public void requestCameraPermission() {
        // Request code 1 is not checked in onRequestPermissionsResult, which looks only at the
        // permission names.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void showNoCameraError() {
        Toast.makeText(getContext(), R.string.error_no_camera_app, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGenericError() {
        Toast.makeText(getContext(), R.string.error_generic, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPhotoSaved() {
        ((StoreClosedActivity) getActivity()).navigateTo(3);
    }
}
