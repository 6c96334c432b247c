/*
 * Wires the holder's row, check box and description fields to views found by id under the item
 * view, and clears them again in unbind; the holder's ButterKnife.bind call creates it. Each
 * lookup throws if the id is missing or the view has another type.
 */
package com.brarilio.driverapp.ui.onDash.postDelivery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class PostDeliveryFeedbackAdapter$PostDeliveryViewHolder_ViewBinding implements Unbinder {
  private PostDeliveryFeedbackAdapter.PostDeliveryViewHolder target;

  public PostDeliveryFeedbackAdapter$PostDeliveryViewHolder_ViewBinding(
      PostDeliveryFeedbackAdapter.PostDeliveryViewHolder target, View source) {
    this.target = target;

    target.row = Utils.findRequiredView(source, R.id.checkbox_row, "field 'row'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.description, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    PostDeliveryFeedbackAdapter.PostDeliveryViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row = null;
    target.checkBox = null;
    target.textView = null;
  }
}
