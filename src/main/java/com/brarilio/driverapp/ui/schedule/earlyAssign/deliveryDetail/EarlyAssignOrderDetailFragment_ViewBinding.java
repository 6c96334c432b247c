/*
 * Binds twenty view fields of an EarlyAssignOrderDetailFragment to views found by id in its
 * inflated layout. These cover the date and detail text, the preferred and on-time bonus rows, the
 * check-in, pickup and delivery times, the bottom total and text, claim progress, the button, the
 * guaranteed minimum and setup pay. No click handling is set up here. unbind nulls every bound
 * field and the target, so the fragment must not read these fields afterwards.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class EarlyAssignOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private EarlyAssignOrderDetailFragment target;

  public EarlyAssignOrderDetailFragment_ViewBinding(EarlyAssignOrderDetailFragment target,
      View source) {
    this.target = target;

    // Every lookup is required, so the constructor throws if any of the twenty ids is missing from
    // source. A view whose class differs from the requested type also fails the cast, so the
    // layout must match these types exactly.
    target.dateTimeText = Utils.findRequiredViewAsType(source, R.id.preassign_date_and_time, "field 'dateTimeText'", TextView.class);
    target.deliveryDetailText = Utils.findRequiredViewAsType(source, R.id.preassign_detail_info, "field 'deliveryDetailText'", TextView.class);
    target.preferredBonusContainer = Utils.findRequiredViewAsType(source, R.id.preassign_preferred_bonus_container, "field 'preferredBonusContainer'", RelativeLayout.class);
    target.preferredBonusAmount = Utils.findRequiredViewAsType(source, R.id.preferred_bonus_amount, "field 'preferredBonusAmount'", TextView.class);
    target.onTimeBonusContainer = Utils.findRequiredViewAsType(source, R.id.preassign_on_time_bonus_container, "field 'onTimeBonusContainer'", RelativeLayout.class);
    target.onTimeBonusAmount = Utils.findRequiredViewAsType(source, R.id.preassign_bonus_amount, "field 'onTimeBonusAmount'", TextView.class);
    target.onTimeBonusDescription = Utils.findRequiredViewAsType(source, R.id.preassign_bonus_subtitle, "field 'onTimeBonusDescription'", TextView.class);
    target.checkinText = Utils.findRequiredViewAsType(source, R.id.check_in_text, "field 'checkinText'", TextView.class);
    target.checkinTime = Utils.findRequiredViewAsType(source, R.id.check_in_time, "field 'checkinTime'", TextView.class);
    target.pickupText = Utils.findRequiredViewAsType(source, R.id.pickup_text, "field 'pickupText'", TextView.class);
    target.pickupTime = Utils.findRequiredViewAsType(source, R.id.pickup_time, "field 'pickupTime'", TextView.class);
    target.deliveryText = Utils.findRequiredViewAsType(source, R.id.preassign_delivery_text, "field 'deliveryText'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.preassign_delivery_time, "field 'deliveryTime'", TextView.class);
    target.totalBottom = Utils.findRequiredViewAsType(source, R.id.preassign_total_bottom, "field 'totalBottom'", TextView.class);
    // claimProgress, button and setupPayContainer are bound as plain View with no type check, so
    // any widget class is accepted for these ids.
    target.claimProgress = Utils.findRequiredView(source, R.id.preassign_claim_progress, "field 'claimProgress'");
    target.textBottom = Utils.findRequiredViewAsType(source, R.id.preassign_text_bottom, "field 'textBottom'", TextView.class);
    target.button = Utils.findRequiredView(source, R.id.preassign_button, "field 'button'");
    target.guaranteedMinimumAmount = Utils.findRequiredViewAsType(source, R.id.guaranteed_minimum_amount, "field 'guaranteedMinimumAmount'", TextView.class);
    target.setupPayContainer = Utils.findRequiredView(source, R.id.setup_extra_pay_container, "field 'setupPayContainer'");
    target.setupPayAmount = Utils.findRequiredViewAsType(source, R.id.setup_extra_pay_amount, "field 'setupPayAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the fragment's fields can still be
    // cleared through it.
    EarlyAssignOrderDetailFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the fragment holds none of the layout's views after unbinding.
    target.dateTimeText = null;
    target.deliveryDetailText = null;
    target.preferredBonusContainer = null;
    target.preferredBonusAmount = null;
    target.onTimeBonusContainer = null;
    target.onTimeBonusAmount = null;
    target.onTimeBonusDescription = null;
    target.checkinText = null;
    target.checkinTime = null;
    target.pickupText = null;
    target.pickupTime = null;
    target.deliveryText = null;
    target.deliveryTime = null;
    target.totalBottom = null;
    target.claimProgress = null;
    target.textBottom = null;
    target.button = null;
    target.guaranteedMinimumAmount = null;
    target.setupPayContainer = null;
    target.setupPayAmount = null;
  }
}
