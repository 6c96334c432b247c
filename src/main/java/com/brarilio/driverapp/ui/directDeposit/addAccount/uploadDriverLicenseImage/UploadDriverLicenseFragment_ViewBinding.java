/*
 * Connects UploadDriverLicenseFragment's annotated fields to views in its inflated layout. Taps on
 * the placeholder, upload button and review container are routed to the fragment's click methods.
 * The constructor binds everything at once and fails fast on a missing or mistyped view. unbind
 * clears the same fields and listeners and may be called only once.
 */
package com.brarilio.driverapp.ui.directDeposit.addAccount.uploadDriverLicenseImage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class UploadDriverLicenseFragment_ViewBinding implements Unbinder {
  private UploadDriverLicenseFragment target;

  /**
   * References to the three clickable views are kept so unbind can remove their listeners after
   * the fragment fields are nulled.
   */
  private View viewUploadImage;

  private View viewUploadButton;

  private View viewReviewImageContainer;

  public UploadDriverLicenseFragment_ViewBinding(final UploadDriverLicenseFragment target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    View view;
    // One lookup serves both the field and the click method, so its error description names both
    // uses; castView then checks that the view is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.upload_image, "field 'imagePlaceHolder' and method 'clickTakePhoto'");
    target.imagePlaceHolder = Utils.castView(view, R.id.upload_image, "field 'imagePlaceHolder'", ViewGroup.class);
    viewUploadImage = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a double tap
    // opens the chooser dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_button, "field 'uploadButton' and method 'clickUpload'");
    target.uploadButton = Utils.castView(view, R.id.upload_button, "field 'uploadButton'", Button.class);
    viewUploadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpload();
      }
    });
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.progress_bar_2, "field 'loadingIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.review_image_container, "field 'reviewImageContainer' and method 'clickRetakePhoto'");
    target.reviewImageContainer = Utils.castView(view, R.id.review_image_container, "field 'reviewImageContainer'", ViewGroup.class);
    viewReviewImageContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetakePhoto();
      }
    });
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.upload_driver_license, "field 'viewGroup'", ViewGroup.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.id_upload_header, "field 'headerTextView'", TextView.class);
    // No listener is set for the skip button here; showBackSideOptions sets it at runtime, and
    // unbind only nulls the field.
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipButton'", Button.class);
  }

  @Override
  public void unbind() {
    UploadDriverLicenseFragment target = this.target;
    // A second unbind throws because target was already cleared. Copying target into a local first
    // lets the fields still be nulled after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imagePlaceHolder = null;
    target.uploadButton = null;
    target.loadingIndicator = null;
    target.reviewImageContainer = null;
    target.viewGroup = null;
    target.headerTextView = null;
    target.skipButton = null;

    // Removing the listeners stops these views from calling the fragment's click methods after
    // unbinding.
    viewUploadImage.setOnClickListener(null);
    viewUploadImage = null;
    viewUploadButton.setOnClickListener(null);
    viewUploadButton = null;
    viewReviewImageContainer.setOnClickListener(null);
    viewReviewImageContainer = null;
  }
}
