/*
 * Binds the progress bar and its number label into CircularProgressBar and clears both on unbind.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class CircularProgressBar_ViewBinding implements Unbinder {
  private CircularProgressBar target;

  public CircularProgressBar_ViewBinding(CircularProgressBar target, View source) {
    this.target = target;

    // Both lookups are required. If the second one throws, the field set by the first stays
    // assigned.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressNumber = Utils.findRequiredViewAsType(source, com.brarilio.driverapp.R.id.progress_number, "field 'progressNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CircularProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw.
    this.target = null;

    target.progressBar = null;
    target.progressNumber = null;
  }
}
