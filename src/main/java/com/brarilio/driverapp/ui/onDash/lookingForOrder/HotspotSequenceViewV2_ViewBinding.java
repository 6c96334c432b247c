/*
 * Fills the V2 badge's image and number fields from its inflated layout, requiring both ids with
 * the right types. unbind nulls them once. A second call throws instead of repeating the work.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class HotspotSequenceViewV2_ViewBinding implements Unbinder {
  private HotspotSequenceViewV2 target;

  public HotspotSequenceViewV2_ViewBinding(HotspotSequenceViewV2 target, View source) {
    this.target = target;

    // Fails immediately if the V2 layout lacks either id, naming the field in the message.
    target.backgroundImage =
        Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.sequenceNumber =
        Utils.findRequiredViewAsType(source, R.id.sequence_number, "field 'sequenceNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    HotspotSequenceViewV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.sequenceNumber = null;
  }
}
