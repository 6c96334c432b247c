/*
 * Looks up the single header TextView of a HeaderViewHolder when constructed, and clears that
 * field again in unbind.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DynamicPayDeliveryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DynamicPayDeliveryAdapter.HeaderViewHolder target;

  public DynamicPayDeliveryAdapter$HeaderViewHolder_ViewBinding(
      DynamicPayDeliveryAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // A layout without this id fails here with an error naming the 'header' field, instead of
    // leaving it null.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicPayDeliveryAdapter.HeaderViewHolder target = this.target;
    // Unbinding twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
