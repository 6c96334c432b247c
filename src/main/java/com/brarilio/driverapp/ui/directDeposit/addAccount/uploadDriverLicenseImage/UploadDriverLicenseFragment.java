/*
 * Lets the user supply a photo of one side of a driver's license, either from the camera or from
 * an existing image, review it, and pass upload or skip actions to an injected presenter. The side
 * string comes from the fragment arguments and is passed to the presenter and to every analytics
 * call. Taps open a chooser dialog that checks permissions and asks the presenter to take or
 * choose a photo. The presenter then calls openCamera, pickPhoto or requestCameraPermissions back
 * on this view. onActivityResult saves a picked image's path to DriverLicenseStore, and onResume
 * reads the pending path back to choose between review and placeholder states.
 */
package com.brarilio.driverapp.ui.directDeposit.addAccount.uploadDriverLicenseImage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.util.Analytics;
import com.brarilio.driverapp.util.DriverLicenseStore;
import com.brarilio.driverapp.util.ImageHelper;
import com.brarilio.driverapp.util.PathUtils;

public class UploadDriverLicenseFragment extends BaseFragment implements UploadDriverLicenseView {

    private final static String TAG = "UploadDriverLicenseFragment";

    /**
     * checkCameraPermissions reports true only when every entry is granted, and
     * requestCameraPermissions asks for this same array.
     */
    private static final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.review_image_container)
    ViewGroup reviewImageContainer;

    @BindView(R.id.upload_image)
    ViewGroup imagePlaceHolder;

    @BindView(R.id.upload_button)
    Button uploadButton;

    @BindView(R.id.skip_button)
    Button skipButton;

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.progress_bar_2)
    ProgressBar loadingIndicator;

    @BindView(R.id.upload_driver_license)
    ViewGroup viewGroup;

    @BindView(R.id.id_upload_header)
    TextView headerTextView;

    @Inject
    UploadDriverLicensePresenter presenter;

    @Inject
    ImageHelper imageHelper;

    private UploadDriverLicenseListener callbacks;

    private String requestedSide; // the current requested side of the drivers license

    /**
     * onCreateView reads this key with "front" as its default, so newInstance("back") yields
     * requestedSide "back".
     */
    public static UploadDriverLicenseFragment newInstance(String side) {
        Bundle args = new Bundle();
        args.putString("arg-requesting-back-of-id", side);

        UploadDriverLicenseFragment fragment = new UploadDriverLicenseFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Show a dialog letting the user choose how to provide the photo
     */
    private void showImageChooser() {
        FragmentActivity activity = getActivity();

        // Without an activity no dialog can be built, so the call is dropped silently.
        if (activity == null) {
            return;
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setTitle(R.string.upload_driver_license_image_chooser_title);
        // Item 0 asks the presenter to take a photo and item 1 to choose one; any other index only
        // dismisses. When ensurePermissions() returns false, the handler returns before both the
        // presenter call and the dismiss.
        alertBuilder.setItems(R.array.choose_image_array, (DialogInterface dialog, int which) -> {
            if (!ensurePermissions()) return;

            switch (which) {
                case 0:
                    presenter.takePhoto();
                    break;
                case 1:
                    presenter.choosePhoto();
                    break;
            }

            dialog.dismiss();
        });
        alertBuilder.show();
    }

    private void showPlaceholder() {
        reviewImageContainer.setVisibility(View.GONE);
        imagePlaceHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        Logger.log(TAG, "onPause()");

        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onImageUploadedFailed() {
        Logger.log(TAG, "onImageUploadedFailed()");

        // Order matters here: showLoading(false) enables the buttons, and setButtonsEnabled(false)
        // then turns them off again. The result is the placeholder with upload and skip disabled.
        showLoading(false);
        setButtonsEnabled(false);
        showPlaceholder();
    }

    @Override
    public void onResume() {
        Logger.log(TAG, "onResume()");

        super.onResume();
        presenter.onResume();

        // Set the activity title
        getActivity().setTitle(getString(R.string.upload_driver_license_title));

        // This reads the path that onActivityResult saved, which runs before this method when a
        // picker returns, so a chosen image appears in review mode. With no pending path, the
        // placeholder shows.
        final String currentPhotoPath = DriverLicenseStore.getPendingPhotoPath();
        if (currentPhotoPath != null) {
            showPhoto2(currentPhotoPath);
        } else {
            showPlaceholder();
        }

    }

    @Override
    public void showPhoto(String photoPath) {
        showMessage(photoPath);
    }

    /**
     * Show photo and update the view to be in "review" mode.
     *
     * @param photoPath
     *         the path to the photo to show
     */
    public void showPhoto2(String photoPath) {
        Logger.log(TAG, "showPhoto(%s)", photoPath);

        // Upload and skip become usable once there is a photo on screen.
        setButtonsEnabled(true);

        // The dimension values are floats and are truncated to whole pixels, which sets the size
        // passed to loadBitmap.
        final int width = (int) getResources().getDimension(R.dimen.driver_license_photo_width);
        final int height = (int) getResources().getDimension(R.dimen.driver_license_photo_height);

        Bitmap original = imageHelper.loadBitmap(photoPath, width, height);
        imageView.setImageBitmap(original);

        reviewImageContainer.setVisibility(View.VISIBLE);
        imagePlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is preferred over the parent fragment, and callbacks stays null if neither
        // implements the listener. onCreate hands this field to the presenter, which relies on
        // onAttach running before onCreate.
        if (context instanceof UploadDriverLicenseListener) {
            callbacks = (UploadDriverLicenseListener) context;
        } else if (getParentFragment() instanceof UploadDriverLicenseListener) {
            callbacks = (UploadDriverLicenseListener) getParentFragment();
        }
    }

    @Override
    public void openCamera(int activityRequestCode, Intent intent) {
        Logger.log(TAG, "openCamera(...)");
        Analytics.trackOpenCamera(requestedSide);

        // The intent is wrapped in a chooser so the user picks which app handles it; any result
        // arrives in onActivityResult with the given request code.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.upload_driver_license_photo_app_chooser_title)), activityRequestCode);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection in onCreate happens before onCreateView, so the presenter is already set when
        // onCreateView calls setRequestedSide.
        UploadDriverLicenseComponent.builder()
                .appComponent(DoorDashApp.getInstance().getAppComponent())
                .module(new UploadDriverLicenseModule(this))
                .build()
                .inject(this);

        // The framework calls onAttach before onCreate, so callbacks already holds whatever host
        // listener was found.
        presenter.setListener(callbacks);
    }

    @OnClick(R.id.review_image_container)
    void clickRetakePhoto() {
        Logger.log(TAG, "clickRetakePhoto()");
        showImageChooser();
    }

    @OnClick(R.id.upload_image)
    void clickTakePhoto() {
        Logger.log(TAG, "clickTakePhoto()");
        showImageChooser();
    }

    @OnClick(R.id.upload_button)
    void clickUpload() {
        Logger.log(TAG, "clickUpload()");

        Analytics.trackUpload(requestedSide);
        presenter.uploadPhoto();
    }

    @Override
    public void requestCameraPermissions(int requestCode) {
        requestPermissions(permissions, requestCode);
    }


    @Override
    public void showBackSideOptions() {
        skipButton.setVisibility(View.VISIBLE);
        // The skip button is wired here at runtime and calls presenter.skip() directly, not
        // through a bound click method.
        skipButton.setOnClickListener(view -> presenter.skip());

        headerTextView.setText(R.string.upload_driver_license_take_photo_back_side_title);
    }

    public void setButtonsEnabled(boolean enabled) {
        skipButton.setEnabled(enabled);
        uploadButton.setEnabled(enabled);
    }

    @Override
    public boolean checkCameraPermissions() {
        return hasPermissions(permissions);
    }

    @Override
    public void onDetach() {
        callbacks = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_driver_license, container, false);
        bindViews(view);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments and a missing key both fall back to "front". The side reaches the
            // presenter before any click can be handled.
            requestedSide = args.getString("arg-requesting-back-of-id", "front");
        } else {
            requestedSide = "front";
        }
        presenter.setRequestedSide(requestedSide);
        return view;
    }

    @Override
    public void pickPhoto(int requestCode, Intent intent) {
        Logger.log(TAG, "pickPhoto(...)");
        Analytics.trackPickPhoto(requestedSide);

        // Unlike openCamera, this intent is started as given, without a chooser.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showLoading(boolean loading) {
        // Loading replaces the content group with the spinner and disables both buttons; finishing
        // reverses all three.
        if (loading) {
            loadingIndicator.setVisibility(View.VISIBLE);
            viewGroup.setVisibility(View.GONE);
            setButtonsEnabled(false);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            viewGroup.setVisibility(View.VISIBLE);
            setButtonsEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.log(TAG, "onActivityResult(%d, %d, %s)", requestCode, resultCode, intent);
        Analytics.trackActivityResult(resultCode, requestCode, requestedSide);

        // If we have an ok result
        if (resultCode == Activity.RESULT_OK) {
            // If we were getting an image
            if (requestCode == 1013 && intent != null) {
                Uri uri = intent.getData();
                // The returned URI is resolved to a file path. An empty result or the
                // "[no-path-found]" marker means no usable file, so the user sees a retry toast
                // and nothing is stored.
                String path = PathUtils.getPath(getActivity(), uri);
                if (TextUtils.isEmpty(path) || "[no-path-found]".equals(path)) {
                    Toast.makeText(getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A false return from savePhotoPath shows the same toast. On success, onResume
                // picks up the stored path.
                boolean res = DriverLicenseStore.savePhotoPath(path);
                if (!res) Toast.makeText(getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
            }
        }
    }

    // do we have the specified permission?
    private boolean hasPermissions(String... permissions) {
        FragmentActivity context = getActivity();
        // Without an activity the check cannot run, so it counts as not granted. The loop stops at
        // the first missing permission: camera granted but storage denied returns false. An empty
        // list returns true.
        if (context == null) {
            return false;
        }
        for (String p : permissions) {
            int res = ContextCompat.checkSelfPermission(context, p);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, so with the three-permission array a granted camera
        // counts as granted even if storage was denied. An empty result counts as denied and does
        // nothing.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        if (!granted) {
            return;
        }

        // Request code 1003 continues a take-photo action and 1013 a choose-photo action; any
        // other code is ignored.
        if (requestCode == 1003) {
            presenter.takePhoto();
        } else if (requestCode == 1013) {
            presenter.choosePhoto();
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
