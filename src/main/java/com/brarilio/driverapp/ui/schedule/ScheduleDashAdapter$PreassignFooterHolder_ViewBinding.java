/*
 * Puts the delivery count text view from a PreassignFooterHolder's row into the holder, where the
 * adapter's bind step writes the count, and nulls it on unbind.
 */
package com.brarilio.driverapp.ui.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ScheduleDashAdapter$PreassignFooterHolder_ViewBinding implements Unbinder {
  private ScheduleDashAdapter.PreassignFooterHolder target;

  public ScheduleDashAdapter$PreassignFooterHolder_ViewBinding(ScheduleDashAdapter.PreassignFooterHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no num_deliveries view or it is not a TextView; the quoted text
    // names the field in that error.
    target.numDeliveriesView = Utils.findRequiredViewAsType(source, R.id.num_deliveries, "field 'numDeliveriesView'",
        TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleDashAdapter.PreassignFooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numDeliveriesView = null;
  }
}
