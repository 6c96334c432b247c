/*
 * Looks up each view the fragment uses inside a given root view, stores it into the fragment's
 * fields, and clears those fields again on unbind. The constructor does every lookup at once, so
 * the fragment's fields are filled as soon as a binding exists. unbind must then be called exactly
 * once, and a second call throws. Fields filled through findRequiredView stay plain View, while
 * the others are cast to the class passed in.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class LookingForOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null. That null is how a repeated unbind is
   * detected.
   */
  private LookingForOrdersFragment target;

  public LookingForOrdersFragment_ViewBinding(LookingForOrdersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", ViewGroup.class);
    // findRequiredView returns an untyped View, so only the view's presence is checked here, not
    // its class.
    target.navigationButton = Utils.findRequiredView(source, R.id.navigation, "field 'navigationButton'");
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.selectedHotspot = Utils.findRequiredViewAsType(source, R.id.selected_hotspot_container, "field 'selectedHotspot'", ViewGroup.class);
    target.defaultHotspotName = Utils.findRequiredViewAsType(source, R.id.default_hotspot_name, "field 'defaultHotspotName'", TextView.class);
    target.hotspotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotspot_recycler_view, "field 'hotspotRecyclerView'", RecyclerView.class);
    target.runningTotalPayTextView = Utils.findRequiredViewAsType(source, R.id.running_total_pay, "field 'runningTotalPayTextView'", TextView.class);
    target.referralButton = Utils.findRequiredViewAsType(source, R.id.referral_button, "field 'referralButton'", TextView.class);
    target.referralButtonContainer = Utils.findRequiredView(source, R.id.referral_button_container, "field 'referralButtonContainer'");
    target.challengeProgressContainer = Utils.findRequiredView(source, R.id.challenge_progress_container, "field 'challengeProgressContainer'");
    target.challengeTitle = Utils.findRequiredViewAsType(source, R.id.challenge_title, "field 'challengeTitle'", TextView.class);
    target.challengeDeliveriesCompletedStatus = Utils.findRequiredViewAsType(source, R.id.deliveries_completed_text, "field 'challengeDeliveriesCompletedStatus'", TextView.class);
    target.challengeProgressIndicator = Utils.findRequiredViewAsType(source, R.id.challenge_progress_indicator, "field 'challengeProgressIndicator'", ProgressBar.class);
    // defaultHotspotDescription, hotspotListContainer and lookingForOrderProgressBarContainer are
    // likewise bound without a class check.
    target.defaultHotspotDescription = Utils.findRequiredView(source, R.id.default_hotspot_description, "field 'defaultHotspotDescription'");
    target.hotspotListContainer = Utils.findRequiredView(source, R.id.hotspot_list_container, "field 'hotspotListContainer'");
    target.lookingForOrderProgressBar = Utils.findRequiredViewAsType(source, R.id.looking_for_order_progress_bar, "field 'lookingForOrderProgressBar'", ProgressBar.class);
    target.lookingForOrderProgressBarContainer = Utils.findRequiredView(source, R.id.looking_for_order_progressbar_container, "field 'lookingForOrderProgressBarContainer'");
  }

  @Override
  public void unbind() {
    LookingForOrdersFragment target = this.target;
    // Makes a second unbind fail fast instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops pointing at
    // the fragment even though the fragment object lives on.
    this.target = null;

    // Nulling every view field removes the fragment's references to the old view tree. After this,
    // the fields must not be used until a new binding is built.
    target.fragmentContainer = null;
    target.navigationButton = null;
    target.mapContainer = null;
    target.selectedHotspot = null;
    target.defaultHotspotName = null;
    target.hotspotRecyclerView = null;
    target.runningTotalPayTextView = null;
    target.referralButton = null;
    target.referralButtonContainer = null;
    target.challengeProgressContainer = null;
    target.challengeTitle = null;
    target.challengeDeliveriesCompletedStatus = null;
    target.challengeProgressIndicator = null;
    target.defaultHotspotDescription = null;
    target.hotspotListContainer = null;
    target.lookingForOrderProgressBar = null;
    target.lookingForOrderProgressBarContainer = null;
  }
}
