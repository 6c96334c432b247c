/*
 * Looks up the five timeline views by id in the item view, stores them in ActiveTaskHolderV2's
 * fields, and clears them in unbind; the holder's ButterKnife.bind call creates it.
 * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type, so
 * the layout must contain all five.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ActiveTaskHolderV2_ViewBinding implements Unbinder {
  private ActiveTaskHolderV2 target;

  public ActiveTaskHolderV2_ViewBinding(ActiveTaskHolderV2 target, View source) {
    this.target = target;

    target.taskSymbol = Utils.findRequiredViewAsType(source, R.id.task_symbol, "field 'taskSymbol'", ImageView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.deliveryTimeView = Utils.findRequiredViewAsType(source, R.id.deliver_time, "field 'deliveryTimeView'", TextView.class);
    target.taskDescription = Utils.findRequiredViewAsType(source, R.id.task_description, "field 'taskDescription'", TextView.class);
    // The divider is kept as a plain View because the holder only changes its visibility.
    target.taskDivider = Utils.findRequiredView(source, R.id.task_divider, "field 'taskDivider'");
  }

  @Override
  public void unbind() {
    ActiveTaskHolderV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskSymbol = null;
    target.taskName = null;
    target.deliveryTimeView = null;
    target.taskDescription = null;
    target.taskDivider = null;
  }
}
