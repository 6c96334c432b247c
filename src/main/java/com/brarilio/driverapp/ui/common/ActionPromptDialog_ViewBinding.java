/*
 * Fills all eight view fields of ActionPromptDialog from the inflated dialog layout and nulls them
 * on unbind. Every lookup is required, so a layout missing any of these ids makes the bind throw
 * an IllegalStateException naming the field. The dialog's setters can rely on non-null views only
 * between bind and unbind.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ActionPromptDialog_ViewBinding implements Unbinder {
  private ActionPromptDialog target;

  public ActionPromptDialog_ViewBinding(ActionPromptDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleText'", TextView.class);
    target.primaryText = Utils.findRequiredViewAsType(source, R.id.dialog_primary_text, "field 'primaryText'", TextView.class);
    target.secondaryText = Utils.findRequiredViewAsType(source, R.id.dialog_secondary_text, "field 'secondaryText'", TextView.class);
    target.primaryActionButton = Utils.findRequiredViewAsType(source, R.id.primary_action_button, "field 'primaryActionButton'", Button.class);
    target.secondaryActionButton = Utils.findRequiredViewAsType(source, R.id.secondary_action_button, "field 'secondaryActionButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // iv_close is bound as a plain View, so any view type with that id passes the type check.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'imageView'", View.class);
    target.dialogPrimaryImage = Utils.findRequiredViewAsType(source, R.id.dialog_primary_image, "field 'dialogPrimaryImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionPromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind fails at the check above instead of
    // clearing an already cleared dialog again.
    this.target = null;

    target.titleText = null;
    target.primaryText = null;
    target.secondaryText = null;
    target.primaryActionButton = null;
    target.secondaryActionButton = null;
    target.progressBar = null;
    target.imageView = null;
    target.dialogPrimaryImage = null;
  }
}
