/*
 * Fills a TimeSlotHolder's description field from its row view, which TimeSlotHolder.bind then
 * fills with the formatted time text, and clears it on the single allowed unbind.
 */
package com.brarilio.driverapp.ui.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ScheduleDashAdapter$TimeSlotHolder_ViewBinding implements Unbinder {
  private ScheduleDashAdapter.TimeSlotHolder target;

  public ScheduleDashAdapter$TimeSlotHolder_ViewBinding(ScheduleDashAdapter.TimeSlotHolder target, View source) {
    this.target = target;

    target.timeSlotDescription = Utils.findRequiredViewAsType(source, R.id.time_slot_description,
        "field 'timeSlotDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleDashAdapter.TimeSlotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail at the check above.
    this.target = null;

    target.timeSlotDescription = null;
  }
}
