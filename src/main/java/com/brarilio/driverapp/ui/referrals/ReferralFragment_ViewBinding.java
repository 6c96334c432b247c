/*
 * Binds ReferralFragment's RecyclerView, SMS view and error container from the layout by id, and
 * clears them on unbind. smsButton uses the untyped required lookup because its field is a plain
 * View; the other two are checked against their declared types.
 */
package com.brarilio.driverapp.ui.referrals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ReferralFragment_ViewBinding implements Unbinder {
  private ReferralFragment target;

  public ReferralFragment_ViewBinding(ReferralFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.referral_details, "field 'recyclerView'", RecyclerView.class);
    target.smsButton = Utils.findRequiredView(source, R.id.sms, "field 'smsButton'");
    target.referralInviteErrorContainer = Utils.findRequiredViewAsType(source, R.id.referral_invite_error_container, "field 'referralInviteErrorContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ReferralFragment target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smsButton = null;
    target.referralInviteErrorContainer = null;
  }
}
