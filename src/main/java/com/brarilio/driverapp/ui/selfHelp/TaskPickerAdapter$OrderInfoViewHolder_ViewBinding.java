/*
 * Fills an order-info row holder's two text views, restaurantName and instructionsView, by looking
 * up their ids in a source view, and nulls them again on unbind. A lookup throws if its view is
 * missing or has another type.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class TaskPickerAdapter$OrderInfoViewHolder_ViewBinding implements Unbinder {
  private TaskPickerAdapter.OrderInfoViewHolder target;

  public TaskPickerAdapter$OrderInfoViewHolder_ViewBinding(
      TaskPickerAdapter.OrderInfoViewHolder target, View source) {
    this.target = target;

    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurant_name, "field 'restaurantName'", TextView.class);
    target.instructionsView = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructionsView'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskPickerAdapter.OrderInfoViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantName = null;
    target.instructionsView = null;
  }
}
