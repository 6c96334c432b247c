/*
 * Binds CreateDashDialogFragment's two spinners and its start point text, then releases them on
 * unbind. The quoted names only appear in the error raised when a view is missing; they are not
 * used to find fields.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class CreateDashDialogFragment_ViewBinding implements Unbinder {
  private CreateDashDialogFragment target;

  public CreateDashDialogFragment_ViewBinding(CreateDashDialogFragment target, View source) {
    this.target = target;

    target.startSpinner = Utils.findRequiredViewAsType(source, R.id.startEditSpinner, "field 'mStartTimeSpinner'", Spinner.class);
    target.endSpinner = Utils.findRequiredViewAsType(source, R.id.endEditSpinner, "field 'mEndTimeSpinner'", Spinner.class);
    target.startPointText = Utils.findRequiredViewAsType(source, R.id.spTextView, "field 'mSPTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateDashDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of repeating.
    this.target = null;

    target.startSpinner = null;
    target.endSpinner = null;
    target.startPointText = null;
  }
}
