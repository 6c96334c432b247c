/*
 * Finds the dialog's three view fields by id in its root view and assigns them, then clears them
 * again on unbind. The constructor fails if any id is missing or its view has the wrong type.
 * Unbind works only once: it nulls its target reference, so a second call throws.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimedDialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ClaimedDeliveryDialog_ViewBinding implements Unbinder {
  private ClaimedDeliveryDialog target;

  public ClaimedDeliveryDialog_ViewBinding(ClaimedDeliveryDialog target, View source) {
    this.target = target;

    target.orderConfirmationDescription = Utils.findRequiredViewAsType(source, R.id.order_confirmation_description, "field 'orderConfirmationDescription'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.gotItButton = Utils.findRequiredViewAsType(source, R.id.got_it_action, "field 'gotItButton'", Button.class);
  }

  @Override
  public void unbind() {
    ClaimedDeliveryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind fails at the
    // check above.
    this.target = null;

    target.orderConfirmationDescription = null;
    target.loadingIndicator = null;
    target.gotItButton = null;
  }
}
