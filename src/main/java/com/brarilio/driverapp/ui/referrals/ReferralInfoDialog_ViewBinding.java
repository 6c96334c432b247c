/*
 * Binds ReferralInfoDialog's step-three TextView from the given view by id and nulls it on unbind;
 * a second unbind throws because target is cleared on the first.
 */
package com.brarilio.driverapp.ui.referrals;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ReferralInfoDialog_ViewBinding implements Unbinder {
  private ReferralInfoDialog target;

  public ReferralInfoDialog_ViewBinding(ReferralInfoDialog target, View source) {
    this.target = target;

    target.stepThreeDetails = Utils.findRequiredViewAsType(source, R.id.step_three_details, "field 'stepThreeDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferralInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepThreeDetails = null;
  }
}
