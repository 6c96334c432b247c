/*
 * Assigns EmailReferralFragment's contacts RecyclerView and invite button from the given view by
 * id, and sets both fields back to null on unbind. Each lookup is required, so a missing or
 * mistyped view fails at bind time.
 */
package com.brarilio.driverapp.ui.referrals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class EmailReferralFragment_ViewBinding implements Unbinder {
  private EmailReferralFragment target;

  public EmailReferralFragment_ViewBinding(EmailReferralFragment target, View source) {
    this.target = target;

    target.contactsList = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contactsList'", RecyclerView.class);
    target.inviteActionButton = Utils.findRequiredViewAsType(source, R.id.invite_action_button, "field 'inviteActionButton'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailReferralFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsList = null;
    target.inviteActionButton = null;
  }
}
