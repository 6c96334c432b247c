/*
 * Dialog-style screen where a driver photographs one side of a license, reviews the photo and
 * uploads it. On creation it builds its injection component with itself as the view, receives the
 * presenter and passes the host's callbacks along. User clicks and permission results go to the
 * presenter, which calls back through the view interface to start the camera or gallery, toggle
 * loading and show errors. The photo is found at the path LicenseFileUtils holds: onResume shows
 * it if one exists, otherwise the placeholder. Lifecycle order matters here, because onAttach sets
 * the listener before onCreate hands it to the presenter.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.BitmapUtils;
import com.brarilio.driverapp.analytics.FileUtils;
import com.brarilio.driverapp.analytics.LicenseFileUtils;
import com.brarilio.driverapp.ui.BaseDialogFragment;

public class UploadLicenseFragment extends BaseDialogFragment implements UploadLicenseView {
    /**
     * Camera and both storage permissions are checked and requested together, so one denied
     * permission counts as no permission for both the camera and the gallery path.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String TAG = "UploadDriverLicenseFragment";

    /**
     * Package-private so UploadLicenseFragmentInjector can assign it; null until injection runs in
     * onCreate.
     */
    UploadLicensePresenter presenter;
    BitmapUtils imageLoader;
    /**
     * Set in onAttach from the host activity, or else from the target fragment; stays null if
     * neither implements UploadCallbacks.
     */
    private UploadCallbacks listener;
    private String requestedSide;

    private ImageView photoView;
    private Button skipButton;
    private TextView headerText;
    private ViewGroup uploadContainer;
    private ViewGroup reviewImageContainer;
    private ViewGroup uploadImageContainer;
    private Button uploadButton;
    private ProgressBar loadingIndicator;

    /**
     * Stores the side string under the same key that onCreateView reads, where a missing value
     * falls back to "front".
     */
    public static UploadLicenseFragment newInstance(String requestedSide) {
        final Bundle args = new Bundle();
        args.putString("arg-requesting-back-of-id", requestedSide);
        final UploadLicenseFragment instance = new UploadLicenseFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public boolean hasCameraPermission() {
        return hasPermissions(REQUIRED_PERMISSIONS);
    }

    private boolean hasPermissions(String... permissions) {
        final FragmentActivity activity = getActivity();
        // Without an activity there is nothing to check against, so this reports no permission.
        if (activity == null) {
            return false;
        }
        // Every listed permission must be granted; the first missing one ends the check with
        // false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void startPickPhoto(int requestCode, Intent intent) {
        Logger.warn(TAG, "pickPhoto(...)");
        AnalyticsEvents.viewLicensePickPhoto();
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestCameraPermission(int requestCode) {
        // Asks for all three permissions; the answer arrives in onRequestPermissionsResult with
        // this request code.
        requestPermissions(REQUIRED_PERMISSIONS, requestCode);
    }

    @Override
    public void showBackSideInstructions() {
        // Runs from setPhotoSide at the end of onCreateView, after skipButton and headerText are
        // bound; the skip button routes to the presenter's onSkip.
        skipButton.setVisibility(View.VISIBLE);
        skipButton.setOnClickListener(v -> presenter.onSkip());
        headerText.setText(R.string.upload_driver_license_take_photo_back_side_title);
    }

    @Override
    public void startCamera(int requestCode, Intent intent) {
        Logger.warn(TAG, "openCamera(...)");
        AnalyticsEvents.viewLicenseOpenCamera(requestedSide);
        // Wraps the capture intent in a chooser so the user picks the camera app; the result comes
        // back to onActivityResult with the request code.
        startActivityForResult(
                Intent.createChooser(
                        intent,
                        getString(R.string.upload_driver_license_photo_app_chooser_title)),
                requestCode);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Loading hides the upload controls and disables both buttons; the other branch reverses
        // each step.
        if (isLoading) {
            loadingIndicator.setVisibility(View.VISIBLE);
            uploadContainer.setVisibility(View.GONE);
            setButtonsEnabled(false);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            uploadContainer.setVisibility(View.VISIBLE);
            setButtonsEnabled(true);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Delegates to showErrorText from the base dialog.
        showErrorText(errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results (code 1003) need no handling here, because the capture app writes
        // straight to the license file passed as EXTRA_OUTPUT, and onResume then shows it.
        Logger.warn(TAG, "onActivityResult(%d, %d, %s)", requestCode, resultCode, data);
        AnalyticsEvents.openCameraOnActivityResults(resultCode, requestCode, requestedSide);
        // 1013: photo picked from the gallery
        if (resultCode == Activity.RESULT_OK && requestCode == 1013) {
            // A null data intent means no selection and is ignored without a message.
            if (data != null) {
                final Uri selectedImageUri = data.getData();
                // Resolves the content Uri to a file path; the "[no-path-found]" result is treated
                // the same as an empty path.
                final String picturePath = FileUtils.getPathFromUri(getActivity(), selectedImageUri);
                if (!TextUtils.isEmpty(picturePath) && !"[no-path-found]".equals(picturePath)) {
                    // The picked image reaches the upload only through saveLicenseCopy, because
                    // onResume and onUpload read LicenseFileUtils.getLicensePath rather than this
                    // path.
                    final boolean success =
                            LicenseFileUtils.saveLicenseCopy(picturePath);
                    if (!success) {
                        Toast.makeText(
                                getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(
                            getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity takes precedence over the target fragment as the callback receiver.
        if (context instanceof UploadCallbacks) {
            listener = (UploadCallbacks) context;
        } else if (getTargetFragment() instanceof UploadCallbacks) {
            listener = (UploadCallbacks) getTargetFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a new component on each onCreate with this fragment as the module's view, so the
        // presenter and image loader are set before onCreateView uses them.
        DaggerUploadLicenseComponent.builder()
                .setComponent(DoorDashApp.getInstance().getAppComponent())
                .setModule(new UploadLicenseModule(this))
                .build()
                .inject(this);
        // Must come after injection, since presenter is null until inject runs; the listener was
        // already set in onAttach.
        presenter.setListener(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_upload_driver_license, container, false);
        photoView = (ImageView) v.findViewById(R.id.image);
        uploadImageContainer = (ViewGroup) v.findViewById(R.id.upload_image);
        // Tapping the empty placeholder and tapping the shown photo both open the same
        // camera-or-gallery choice.
        uploadImageContainer.setOnClickListener(view -> {
            Logger.warn(TAG, "clickTakePhoto()");
            openPhotoChooser();
        });
        uploadButton = (Button) v.findViewById(R.id.upload_button);
        uploadButton.setOnClickListener(view -> {
            Logger.warn(TAG, "clickUpload()");
            AnalyticsEvents.viewLicenseClickUpload(requestedSide);
            // The upload reads the stored license path itself, so nothing about the shown photo is
            // passed.
            presenter.onUpload();
        });
        loadingIndicator = (ProgressBar) v.findViewById(R.id.loading_indicator);
        reviewImageContainer = (ViewGroup) v.findViewById(R.id.review_image_container);
        reviewImageContainer.setOnClickListener(view -> {
            Logger.warn(TAG, "clickRetakePhoto()");
            openPhotoChooser();
        });
        uploadContainer = (ViewGroup) v.findViewById(R.id.upload_driver_license);
        headerText = (TextView) v.findViewById(R.id.id_upload_header);
        skipButton = (Button) v.findViewById(R.id.skip_button);
        // Missing arguments or a missing key default to "front"; for example, newInstance("back")
        // yields "back", and setPhotoSide then shows the skip button.
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestedSide = bundle.getString(
                    "arg-requesting-back-of-id", "front");
        } else {
            requestedSide = "front";
        }
        // Called last so the back-side instructions can use skipButton and headerText, which are
        // bound above.
        presenter.setPhotoSide(requestedSide);
        return v;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        Logger.warn(TAG, "onPause()");
        // Forwards the pause to the presenter's lifecycle callback before the superclass call.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as denied; only the
        // first entry, the camera permission, is checked.
        final boolean granted =
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // On denial nothing further happens until the user taps again.
        if (!granted) {
            return;
        }
        // 1003: camera, 1013: gallery
        switch (requestCode) {
            // Repeats the action that triggered the request now that permission is granted.
            case 1003:
                presenter.onTakePhoto();
                break;
            case 1013:
                presenter.onPickPhoto();
                break;
        }
    }

    @Override
    public void onResume() {
        Logger.warn(TAG, "onResume()");
        super.onResume();
        presenter.onResume();

        // Assumes getActivity is non-null while the fragment is resumed.
        getActivity().setTitle(getString(R.string.upload_driver_license_title));
        // Chooses between review and placeholder from the stored license path, so a photo taken by
        // the camera app shows when the user returns.
        String currentLicenseFilePath = LicenseFileUtils.getLicensePath();
        if (currentLicenseFilePath != null) {
            showPhoto(currentLicenseFilePath);
        } else {
            showUploadPlaceholder();
        }
    }

    public void setButtonsEnabled(boolean enabled) {
        skipButton.setEnabled(enabled);
        uploadButton.setEnabled(enabled);
    }

    public void showPhoto(String filePath) {
        Logger.warn(TAG, "showPhoto(%s)", filePath);
        // Buttons are enabled again whenever a photo is displayed, which undoes the disable from
        // onUploadFailed.
        setButtonsEnabled(true);
        // Dimension values are truncated to whole pixels and passed as the target size for sampled
        // decoding.
        final int width =
                (int) getResources().getDimension(R.dimen.driver_license_photo_width);
        final int height =
                (int) getResources().getDimension(R.dimen.driver_license_photo_height);
        final Bitmap bitmap = imageLoader.decodeSampledBitmap(filePath, width, height);
        photoView.setImageBitmap(bitmap);
        reviewImageContainer.setVisibility(View.VISIBLE);
        uploadImageContainer.setVisibility(View.GONE);
    }

    @Override
    public void onUploadFailed() {
        Logger.warn(TAG, "onImageUploadedFailed()");
        setLoading(false);
        // setLoading(false) has just enabled the buttons, so this disables them again; they come
        // back when showPhoto runs.
        setButtonsEnabled(false);
        showUploadPlaceholder();
    }

    private void openPhotoChooser() {
        final FragmentActivity activity = getActivity();
        // The chooser needs an activity; without one the tap is ignored.
        if (activity == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.upload_driver_license_image_chooser_title);
        builder.setItems(
                R.array.choose_image_array,
                (dialog, which) -> {
                    // Drops a choice made after the fragment stopped being attached and active.
                    if (!isAttachedAndActive()) {
                        return;
                    }
                    // Position 0 goes to the camera and 1 to the gallery; any other position only
                    // dismisses the dialog.
                    switch (which) {
                        case 0:
                            presenter.onTakePhoto();
                            break;
                        case 1:
                            presenter.onPickPhoto();
                            break;
                    }
                    dialog.dismiss();
                });
        builder.show();
    }

    private void showUploadPlaceholder() {
        // Shows the tap-to-add container in place of the photo review.
        reviewImageContainer.setVisibility(View.GONE);
        uploadImageContainer.setVisibility(View.VISIBLE);
    }
}
