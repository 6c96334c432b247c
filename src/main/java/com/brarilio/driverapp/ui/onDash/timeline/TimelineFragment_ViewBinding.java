/*
 * Finds the timeline fragment's views by resource id inside a given root view and assigns them to
 * the fragment's fields, then clears them in unbind. The root passed in must contain all nine ids
 * below. Unbind may run only once per binding.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class TimelineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the flag the guard in unbind checks.
   */
  private TimelineFragment target;

  public TimelineFragment_ViewBinding(TimelineFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the named class, throws at once. The quoted field
    // name appears in that error message.
    target.timelineRecycler = Utils.findRequiredViewAsType(source, R.id.timeline_container, "field 'timelineRecycler'", RecyclerView.class);
    target.activePayCampaignsRecycler = Utils.findRequiredViewAsType(source, R.id.active_pay_campaigns_container, "field 'activePayCampaignsRecycler'", RecyclerView.class);
    target.payCampaignTitle = Utils.findRequiredViewAsType(source, R.id.pay_campaign_title, "field 'payCampaignTitle'", TextView.class);
    target.payCampaignSubtitle = Utils.findRequiredViewAsType(source, R.id.pay_campaign_subtitle, "field 'payCampaignSubtitle'", TextView.class);
    target.activeBadge = Utils.findRequiredViewAsType(source, R.id.active_badge, "field 'activeBadge'", TextView.class);
    // These three use the untyped lookup, so any View class matches the id and no cast check is
    // made; only a missing id throws.
    target.timelineTopContainer = Utils.findRequiredView(source, R.id.timeline_top_container, "field 'timelineTopContainer'");
    target.payCampaignHeaderContainer = Utils.findRequiredView(source, R.id.pay_campaign_header_container, "field 'payCampaignHeaderContainer'");
    target.referralButtonContainer = Utils.findRequiredView(source, R.id.referral_button_container, "field 'referralButtonContainer'");
    target.referralButton = Utils.findRequiredViewAsType(source, R.id.referral_button, "field 'referralButton'", TextView.class);
  }

  @Override
  public void unbind() {
    TimelineFragment target = this.target;
    // A second call lands here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nine fields, so fragment code reading them after unbind gets null instead of
    // stale views.
    target.timelineRecycler = null;
    target.activePayCampaignsRecycler = null;
    target.payCampaignTitle = null;
    target.payCampaignSubtitle = null;
    target.activeBadge = null;
    target.timelineTopContainer = null;
    target.payCampaignHeaderContainer = null;
    target.referralButtonContainer = null;
    target.referralButton = null;
  }
}
