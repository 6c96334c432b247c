/*
 * Assigns TaskPickerFragment's fragmentContainer from the source's fragment_container view and
 * clears it on unbind. A missing view, or one that is not a RecyclerView, makes the lookup throw,
 * and unbinding twice throws.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class TaskPickerFragment_ViewBinding implements Unbinder {
  private TaskPickerFragment target;

  public TaskPickerFragment_ViewBinding(TaskPickerFragment target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.fragmentContainer = null;
  }
}
