/*
 * Fills the fields of a PayDetailViewHolder from the row layout that the adapter inflates when its
 * layout flag is off, and clears them again on unbind. The constructor resolves twenty-one ids,
 * each assigned to the same-named holder field that bindPayDetail reads. unbind first takes and
 * nulls its own target reference, then sets all twenty-one fields to null.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DynamicPayDeliveryAdapter$PayDetailViewHolder_ViewBinding implements Unbinder {
  private DynamicPayDeliveryAdapter.PayDetailViewHolder target;

  /**
   * Every id must exist under source with the requested type. Otherwise the lookup throws an
   * exception whose message names the field, so a layout missing any of these views fails as soon
   * as the holder is created.
   */
  public DynamicPayDeliveryAdapter$PayDetailViewHolder_ViewBinding(
      DynamicPayDeliveryAdapter.PayDetailViewHolder target, View source) {
    this.target = target;

    target.deliveryEarningsBreakdownContainer = Utils.findRequiredViewAsType(source, R.id.delivery_earnings_breakdown_container, "field 'deliveryEarningsBreakdownContainer'", ViewGroup.class);
    target.pickupLocationName = Utils.findRequiredViewAsType(source, R.id.pickup_location_name, "field 'pickupLocationName'", TextView.class);
    target.topTotalPay = Utils.findRequiredViewAsType(source, R.id.top_total_pay, "field 'topTotalPay'", TextView.class);
    // The guaranteed label and the pending notice are bound as plain Views, because the adapter
    // only toggles their visibility, always together.
    target.guaranteedLabel = Utils.findRequiredView(source, R.id.guaranteed_label, "field 'guaranteedLabel'");
    target.pendingBreakdownNotice = Utils.findRequiredView(source, R.id.pending_breakdown_notice, "field 'pendingBreakdownNotice'");
    // Each pay line comes as a Group plus a value TextView. The adapter hides the Group to drop
    // the whole line, for example all of them at once for a guaranteed delivery.
    target.basePayGroup = Utils.findRequiredViewAsType(source, R.id.base_pay_group, "field 'basePayGroup'", Group.class);
    target.basePayLabel = Utils.findRequiredViewAsType(source, R.id.base_pay_label, "field 'basePayLabel'", TextView.class);
    target.basePayValue = Utils.findRequiredViewAsType(source, R.id.base_pay_value, "field 'basePayValue'", TextView.class);
    target.customerTipGroup = Utils.findRequiredViewAsType(source, R.id.customer_tip_group, "field 'customerTipGroup'", Group.class);
    target.customerTipValue = Utils.findRequiredViewAsType(source, R.id.customer_tip_value, "field 'customerTipValue'", TextView.class);
    target.additionalPayGroup = Utils.findRequiredViewAsType(source, R.id.additional_pay_group, "field 'additionalPayGroup'", Group.class);
    target.additionalPayValue = Utils.findRequiredViewAsType(source, R.id.additional_pay_value, "field 'additionalPayValue'", TextView.class);
    target.setupExtraPayGroup = Utils.findRequiredViewAsType(source, R.id.setup_extra_pay_group, "field 'setupExtraPayGroup'", Group.class);
    target.setupExtraPayValue = Utils.findRequiredViewAsType(source, R.id.setup_extra_pay_value, "field 'setupExtraPayValue'", TextView.class);
    target.onTimeAtCustomerPayGroup = Utils.findRequiredViewAsType(source, R.id.on_time_at_customer_pay_group, "field 'onTimeAtCustomerPayGroup'", Group.class);
    target.onTimeAtCustomerPayValue = Utils.findRequiredViewAsType(source, R.id.on_time_at_customer_pay_value, "field 'onTimeAtCustomerPayValue'", TextView.class);
    target.busyPayGroup = Utils.findRequiredViewAsType(source, R.id.busy_pay_group, "field 'busyPayGroup'", Group.class);
    target.busyPayValue = Utils.findRequiredViewAsType(source, R.id.busy_pay_value, "field 'busyPayValue'", TextView.class);
    // The adapter fills this total line with the same formatted string as the top total.
    target.totalGroup = Utils.findRequiredViewAsType(source, R.id.total_group, "field 'totalGroup'", Group.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValue'", TextView.class);
    target.cashOnDelivery = Utils.findRequiredViewAsType(source, R.id.cash_on_delivery, "field 'cashOnDelivery'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicPayDeliveryAdapter.PayDetailViewHolder target = this.target;
    // A second call throws because target is already null, which prevents a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to views from the inflated row.
    target.deliveryEarningsBreakdownContainer = null;
    target.pickupLocationName = null;
    target.topTotalPay = null;
    target.guaranteedLabel = null;
    target.pendingBreakdownNotice = null;
    target.basePayGroup = null;
    target.basePayLabel = null;
    target.basePayValue = null;
    target.customerTipGroup = null;
    target.customerTipValue = null;
    target.additionalPayGroup = null;
    target.additionalPayValue = null;
    target.setupExtraPayGroup = null;
    target.setupExtraPayValue = null;
    target.onTimeAtCustomerPayGroup = null;
    target.onTimeAtCustomerPayValue = null;
    target.busyPayGroup = null;
    target.busyPayValue = null;
    target.totalGroup = null;
    target.totalValue = null;
    target.cashOnDelivery = null;
  }
}
