/*
 * Puts the starting point name text view from a StartingPointHeaderHolder's row into the holder,
 * where its bind writes the name, and nulls it on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.brarilio.driverapp.ui.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ScheduleDashAdapter$StartingPointHeaderHolder_ViewBinding implements Unbinder {
  private ScheduleDashAdapter.StartingPointHeaderHolder target;

  public ScheduleDashAdapter$StartingPointHeaderHolder_ViewBinding(ScheduleDashAdapter.StartingPointHeaderHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no starting_point_name view of type TextView.
    target.startingPointName = Utils.findRequiredViewAsType(source, R.id.starting_point_name,
        "field 'startingPointName'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleDashAdapter.StartingPointHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startingPointName = null;
  }
}
