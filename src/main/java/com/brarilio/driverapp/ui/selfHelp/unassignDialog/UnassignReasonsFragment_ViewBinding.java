/*
 * Assigns UnassignReasonsFragment's mUnassignContainer from the source view and clears it on
 * unbind, which may run only once.
 */
package com.brarilio.driverapp.ui.selfHelp.unassignDialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class UnassignReasonsFragment_ViewBinding implements Unbinder {
  private UnassignReasonsFragment target;

  public UnassignReasonsFragment_ViewBinding(UnassignReasonsFragment target, View source) {
    this.target = target;

    // The field takes the fragment_container id, the same id TaskPickerFragment's list uses. It
    // must resolve to a RecyclerView, or the lookup throws.
    target.mUnassignContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mUnassignContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnassignReasonsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnassignContainer = null;
  }
}
