/*
 * Finds the six text views of a delivery row by id and stores them on the holder, then nulls them
 * on unbind. A missing id or a view of another type makes the constructor fail. A second unbind
 * throws because the first call clears the target reference.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class EarlyAssignOrderHolder_ViewBinding implements Unbinder {
  private EarlyAssignOrderHolder target;

  public EarlyAssignOrderHolder_ViewBinding(EarlyAssignOrderHolder target, View source) {
    this.target = target;

    target.bottomRow = Utils.findRequiredViewAsType(source, R.id.bottom_row, "field 'bottomRow'", TextView.class);
    target.guaranteedPay = Utils.findRequiredViewAsType(source, R.id.guaranteed_pay, "field 'guaranteedPay'", TextView.class);
    target.timeWindow = Utils.findRequiredViewAsType(source, R.id.time_window, "field 'timeWindow'", TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.preferredTag = Utils.findRequiredViewAsType(source, R.id.preferred_tag, "field 'preferredTag'", TextView.class);
    target.beforeBonusPay = Utils.findRequiredViewAsType(source, R.id.before_bonus_pay, "field 'beforeBonusPay'", TextView.class);
  }

  @Override
  public void unbind() {
    EarlyAssignOrderHolder target = this.target;
    // The target is copied to a local and the field cleared before the views are nulled, so only
    // the first unbind does any work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomRow = null;
    target.guaranteedPay = null;
    target.timeWindow = null;
    target.merchantName = null;
    target.preferredTag = null;
    target.beforeBonusPay = null;
  }
}
