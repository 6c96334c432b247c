/*
 * Copies eight views from an inflated edit-dash layout into the fragment's fields and nulls all of
 * them on unbind. Binding must run on the root view before the fragment reads those fields, and
 * unbind runs once, when that view is torn down.
 */
package com.brarilio.driverapp.ui.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class EditDashFragment_ViewBinding implements Unbinder {
  private EditDashFragment fragment;

  /**
   * Each required lookup throws if its id is absent from the layout or the view has another type,
   * so a layout change fails here rather than leaving a null field.
   */
  public EditDashFragment_ViewBinding(EditDashFragment fragment, View view) {
    this.fragment = fragment;
    fragment.startTimeSpinner = Utils.findRequiredViewAsType(view, R.id.start_time_spinner, "field 'startTimeSpinner'", Spinner.class);
    fragment.endTimeSpinner = Utils.findRequiredViewAsType(view, R.id.end_time_spinner, "field 'endTimeSpinner'", Spinner.class);
    fragment.saveButton = Utils.findRequiredViewAsType(view, R.id.save_button, "field 'saveButton'", Button.class);
    fragment.deleteButton = Utils.findRequiredViewAsType(view, R.id.delete_button, "field 'deleteButton'", Button.class);
    fragment.progressBar = Utils.findRequiredViewAsType(view, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    fragment.scheduledDeliveryTextView = Utils.findRequiredViewAsType(view, R.id.scheduled_delivery_text, "field 'scheduledDeliveryTextView'", TextView.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.scheduled_delivery_recycler, "field 'recyclerView'", RecyclerView.class);
    // The divider needs no particular widget type, so it is kept as a plain View.
    fragment.divider1 = Utils.findRequiredView(view, R.id.edit_dash_divider_1, "field 'divider1'");
  }

  @Override
  public void unbind() {
    EditDashFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the binder's reference before the fields makes any later unbind call throw.
    this.fragment = null;

    fragment.startTimeSpinner = null;
    fragment.endTimeSpinner = null;
    fragment.saveButton = null;
    fragment.deleteButton = null;
    fragment.progressBar = null;
    fragment.scheduledDeliveryTextView = null;
    fragment.recyclerView = null;
    fragment.divider1 = null;
  }
}
