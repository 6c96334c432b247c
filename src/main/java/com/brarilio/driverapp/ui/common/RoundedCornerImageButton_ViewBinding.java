/*
 * Looks up the button_view_image ImageView under the source view and stores it in the button's
 * imageView field. unbind nulls that field and the held target, so a second unbind throws
 * IllegalStateException.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class RoundedCornerImageButton_ViewBinding implements Unbinder {
  private RoundedCornerImageButton target;

  public RoundedCornerImageButton_ViewBinding(RoundedCornerImageButton target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.button_view_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoundedCornerImageButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
