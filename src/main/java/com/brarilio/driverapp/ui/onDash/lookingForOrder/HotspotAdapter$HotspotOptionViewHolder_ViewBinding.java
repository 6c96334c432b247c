/*
 * Fills a hotspot row holder's four view fields from the inflated row view, looking each one up by
 * id and checking its type. unbind nulls those same fields and can run only once per binding.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class HotspotAdapter$HotspotOptionViewHolder_ViewBinding implements Unbinder {
  private HotspotAdapter.HotspotOptionViewHolder target;

  /**
   * Every id must exist in the row layout. hotspotSequence must be the custom sequence view, not
   * just any view, or construction fails with the field name in the message.
   */
  public HotspotAdapter$HotspotOptionViewHolder_ViewBinding(HotspotAdapter.HotspotOptionViewHolder target,
      View source) {
    this.target = target;

    target.hotspotName = Utils.findRequiredViewAsType(source, R.id.hotspot_name, "field 'hotspotName'", TextView.class);
    target.hotspotDistance =
        Utils.findRequiredViewAsType(source, R.id.hotspot_distance, "field 'hotspotDistance'", TextView.class);
    target.hotspotSequence =
        Utils.findRequiredViewAsType(source, R.id.hotspot_sequence, "field 'hotspotSequence'", HotspotSequenceView.class);
    target.hotspotSelectionContainer =
        Utils.findRequiredViewAsType(source, R.id.hotspot_selection_container, "field 'hotspotSelectionContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    HotspotAdapter.HotspotOptionViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotspotName = null;
    target.hotspotDistance = null;
    target.hotspotSequence = null;
    target.hotspotSelectionContainer = null;
  }
}
