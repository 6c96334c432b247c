/*
 * Fills the badge's only field from its layout and clears it on unbind. A second unbind throws.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class InstantPickupSpotNumberView_ViewBinding implements Unbinder {
  private InstantPickupSpotNumberView target;

  public InstantPickupSpotNumberView_ViewBinding(InstantPickupSpotNumberView target, View source) {
    this.target = target;

    // The number id is required and must be a TextView.
    target.orders = Utils.findRequiredViewAsType(source, R.id.number, "field 'orders'", TextView.class);
  }

  @Override
  public void unbind() {
    InstantPickupSpotNumberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orders = null;
  }
}
