/*
 * Wires a PayDetailViewHolderV1 to the views of the delivery row that the adapter inflates when
 * its layout flag is set. The constructor resolves twenty ids from the source view and stores each
 * in the matching holder field, so the adapter's bind code can set text and visibility on them
 * directly. unbind drops its own reference to the holder and then nulls the same twenty fields.
 * After that it refuses to run again.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DynamicPayDeliveryAdapter$PayDetailViewHolderV1_ViewBinding implements Unbinder {
  private DynamicPayDeliveryAdapter.PayDetailViewHolderV1 target;

  /**
   * Every lookup is required: if any id is absent from source, or the view is not of the requested
   * class, construction fails with an exception that names the field instead of leaving it null.
   */
  public DynamicPayDeliveryAdapter$PayDetailViewHolderV1_ViewBinding(
      DynamicPayDeliveryAdapter.PayDetailViewHolderV1 target, View source) {
    this.target = target;

    target.deliveryEarningsBreakdownContainer = Utils.findRequiredViewAsType(source, R.id.delivery_earnings_breakdown_container, "field 'deliveryEarningsBreakdownContainer'", ViewGroup.class);
    target.pickupLocationName = Utils.findRequiredViewAsType(source, R.id.pickup_location_name, "field 'pickupLocationName'", TextView.class);
    target.topTotalPay = Utils.findRequiredViewAsType(source, R.id.top_total_pay, "field 'topTotalPay'", TextView.class);
    target.basePayLabel = Utils.findRequiredViewAsType(source, R.id.base_pay_label, "field 'basePayLabel'", TextView.class);
    target.basePayValue = Utils.findRequiredViewAsType(source, R.id.base_pay_value, "field 'basePayValue'", TextView.class);
    // Each optional pay line is split into a ConstraintLayout Group and a separate value TextView.
    // The adapter toggles the Group to show or hide the whole line.
    target.peakPayGroup = Utils.findRequiredViewAsType(source, R.id.peak_pay_group, "field 'peakPayGroup'", Group.class);
    target.peakPayValue = Utils.findRequiredViewAsType(source, R.id.peak_pay_value, "field 'peakPayValue'", TextView.class);
    target.setupExtraPayGroup = Utils.findRequiredViewAsType(source, R.id.setup_extra_pay_group, "field 'setupExtraPayGroup'", Group.class);
    target.setupExtraPayValue = Utils.findRequiredViewAsType(source, R.id.setup_extra_pay_value, "field 'setupExtraPayValue'", TextView.class);
    target.onTimeAtCustomerPayGroup = Utils.findRequiredViewAsType(source, R.id.on_time_at_customer_pay_group, "field 'onTimeAtCustomerPayGroup'", Group.class);
    target.onTimeAtCustomerPayValue = Utils.findRequiredViewAsType(source, R.id.on_time_at_customer_pay_value, "field 'onTimeAtCustomerPayValue'", TextView.class);
    target.busyPayGroup = Utils.findRequiredViewAsType(source, R.id.busy_pay_group, "field 'busyPayGroup'", Group.class);
    target.busyPayValue = Utils.findRequiredViewAsType(source, R.id.busy_pay_value, "field 'busyPayValue'", TextView.class);
    target.customerTipTitle = Utils.findRequiredViewAsType(source, R.id.customer_tip_title, "field 'customerTipTitle'", TextView.class);
    // This instruction is bound as a plain View because the adapter only shows or hides it and
    // never sets its text.
    target.customerTipAfterDeliveryInstruction = Utils.findRequiredView(source, R.id.customer_tip_after_delivery_instruction, "field 'customerTipAfterDeliveryInstruction'");
    target.customerTipValue = Utils.findRequiredViewAsType(source, R.id.customer_tip_value, "field 'customerTipValue'", TextView.class);
    // The before-delivery and after-delivery tip lines each have their own Group, so the adapter
    // can show one, both or neither.
    target.customerPreTipGroup = Utils.findRequiredViewAsType(source, R.id.customer_pre_tip_group, "field 'customerPreTipGroup'", Group.class);
    target.customerTipAfterDeliveryValue = Utils.findRequiredViewAsType(source, R.id.customer_tip_after_delivery_value, "field 'customerTipAfterDeliveryValue'", TextView.class);
    target.customerPostTipGroup = Utils.findRequiredViewAsType(source, R.id.customer_post_tip_group, "field 'customerPostTipGroup'", Group.class);
    target.cashOnDelivery = Utils.findRequiredViewAsType(source, R.id.cash_on_delivery, "field 'cashOnDelivery'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicPayDeliveryAdapter.PayDetailViewHolderV1 target = this.target;
    // Throws on a repeated call, because the first unbind nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the holder's references to the inflated views once the binding
    // is no longer needed.
    target.deliveryEarningsBreakdownContainer = null;
    target.pickupLocationName = null;
    target.topTotalPay = null;
    target.basePayLabel = null;
    target.basePayValue = null;
    target.peakPayGroup = null;
    target.peakPayValue = null;
    target.setupExtraPayGroup = null;
    target.setupExtraPayValue = null;
    target.onTimeAtCustomerPayGroup = null;
    target.onTimeAtCustomerPayValue = null;
    target.busyPayGroup = null;
    target.busyPayValue = null;
    target.customerTipTitle = null;
    target.customerTipAfterDeliveryInstruction = null;
    target.customerTipValue = null;
    target.customerPreTipGroup = null;
    target.customerTipAfterDeliveryValue = null;
    target.customerPostTipGroup = null;
    target.cashOnDelivery = null;
  }
}
