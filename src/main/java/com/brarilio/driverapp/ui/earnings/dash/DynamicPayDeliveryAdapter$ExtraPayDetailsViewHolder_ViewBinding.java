/*
 * Connects an ExtraPayDetailsViewHolder to the three views of its row layout, and later
 * disconnects it. The constructor looks up each id in the source view and assigns the result to
 * the matching holder field. unbind reverses that and may run only once per binding.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DynamicPayDeliveryAdapter$ExtraPayDetailsViewHolder_ViewBinding implements Unbinder {
  private DynamicPayDeliveryAdapter.ExtraPayDetailsViewHolder target;

  public DynamicPayDeliveryAdapter$ExtraPayDetailsViewHolder_ViewBinding(
      DynamicPayDeliveryAdapter.ExtraPayDetailsViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view has the wrong class, it throws an
    // exception naming the field rather than leaving the field null.
    target.rowContainer = Utils.findRequiredViewAsType(source, R.id.row_container, "field 'rowContainer'", ViewGroup.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'payName'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'payAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicPayDeliveryAdapter.ExtraPayDetailsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowContainer = null;
    target.payName = null;
    target.payAmount = null;
  }
}
