/*
 * Binds the one date-header text view of the adapter's header holder and clears it on unbind. The
 * id must exist in the header layout as a TextView. Unbind works once, and a repeated call throws.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class EarlyAssignOrdersAdapter$PreAssignStartingPointHolder_ViewBinding implements Unbinder {
  private EarlyAssignOrdersAdapter.PreAssignStartingPointHolder target;

  public EarlyAssignOrdersAdapter$PreAssignStartingPointHolder_ViewBinding(EarlyAssignOrdersAdapter.PreAssignStartingPointHolder target, View source) {
    this.target = target;

    target.startingPoint = Utils.findRequiredViewAsType(source, R.id.preassign_starting_point_name, "field 'startingPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    EarlyAssignOrdersAdapter.PreAssignStartingPointHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference is what makes a second unbind throw.
    this.target = null;

    target.startingPoint = null;
  }
}
