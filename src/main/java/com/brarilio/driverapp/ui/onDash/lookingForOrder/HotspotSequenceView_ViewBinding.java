/*
 * Fills the numbered badge's image and number fields by id and type check from the layout inflated
 * into it. unbind nulls both fields once. Any later call throws.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class HotspotSequenceView_ViewBinding implements Unbinder {
  private HotspotSequenceView target;

  public HotspotSequenceView_ViewBinding(HotspotSequenceView target, View source) {
    this.target = target;

    target.backgroundImage =
        Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.sequenceNumber =
        Utils.findRequiredViewAsType(source, R.id.sequence_number, "field 'sequenceNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the member first is what makes a repeated unbind detectable.
    HotspotSequenceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.sequenceNumber = null;
  }
}
