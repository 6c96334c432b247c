/*
 * Binds the referral header row of the announcements adapter: the referral_button TextView and its
 * container view, each looked up by id under the row view. unbind nulls both fields and the
 * target, and throws if it is called again.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class AnnouncementsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private AnnouncementsAdapter.HeaderViewHolder target;

  public AnnouncementsAdapter$HeaderViewHolder_ViewBinding(AnnouncementsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.referralButton = Utils.findRequiredViewAsType(source, R.id.referral_button, "field 'referralButton'", TextView.class);
    // The container is kept as a plain View and is found without a type check.
    target.referralButtonContainer = Utils.findRequiredView(source, R.id.referral_button_container, "field 'referralButtonContainer'");
  }

  @Override
  public void unbind() {
    AnnouncementsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referralButton = null;
    target.referralButtonContainer = null;
  }
}
