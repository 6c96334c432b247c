/*
 * Wires an OrderNotPlacedDialog's view fields to views found under a given root view, and later
 * clears them. The constructor looks up eight ids under source. A lookup fails with an exception
 * if its view is absent, or, for the typed lookups, if the view is of another class. unbind then
 * nulls the same eight fields and may succeed only once per binding.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class OrderNotPlacedDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the bindings as cleared.
   */
  private OrderNotPlacedDialog target;

  public OrderNotPlacedDialog_ViewBinding(OrderNotPlacedDialog target, View source) {
    this.target = target;

    target.orderProtocolTitle = Utils.findRequiredViewAsType(source, R.id.order_protocol_title, "field 'orderProtocolTitle'", TextView.class);
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", TextView.class);
    // Bound as a plain View with no class check, like receivedButton and noPaymentIcon.
    target.notReceivedButton = Utils.findRequiredView(source, R.id.not_received_button, "field 'notReceivedButton'");
    target.receivedButton = Utils.findRequiredView(source, R.id.received_button, "field 'receivedButton'");
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", FrameLayout.class);
    target.noPaymentIcon = Utils.findRequiredView(source, R.id.no_payment_icon, "field 'noPaymentIcon'");
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OrderNotPlacedDialog target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderProtocolTitle = null;
    target.instructions = null;
    target.orderInfo = null;
    target.notReceivedButton = null;
    target.receivedButton = null;
    target.progressContainer = null;
    target.noPaymentIcon = null;
    target.buttonsContainer = null;
  }
}
