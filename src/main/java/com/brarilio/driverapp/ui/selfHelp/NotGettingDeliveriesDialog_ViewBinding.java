/*
 * Binds the four view fields of NotGettingDeliveriesDialog by id and clears them again in unbind.
 * The progress bar's id comes from the imported R class, while the other three come from the app's
 * R class named in full. A second unbind throws IllegalStateException because the target reference
 * is cleared on the first call.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class NotGettingDeliveriesDialog_ViewBinding implements Unbinder {
  private NotGettingDeliveriesDialog target;

  public NotGettingDeliveriesDialog_ViewBinding(NotGettingDeliveriesDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view is not the
    // given type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.resultImage = Utils.findRequiredViewAsType(source, com.brarilio.driverapp.R.id.result_image, "field 'resultImage'", ImageView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, com.brarilio.driverapp.R.id.continue_button, "field 'continueButton'", Button.class);
    target.description = Utils.findRequiredViewAsType(source, com.brarilio.driverapp.R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    NotGettingDeliveriesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after the target reference is dropped, so the dialog must not touch
    // these views after unbinding.
    target.progressBar = null;
    target.resultImage = null;
    target.continueButton = null;
    target.description = null;
  }
}
