/*
 * Stores the list view found in an inflated layout into the dialog's field and clears it on
 * unbind, so the dialog keeps no view once its layout is discarded.
 */
package com.brarilio.driverapp.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DashSettingsDialog_ViewBinding implements Unbinder {
  private DashSettingsDialog dialog;

  public DashSettingsDialog_ViewBinding(DashSettingsDialog dialog, View view) {
    this.dialog = dialog;
    dialog.recyclerView = Utils.findRequiredViewAsType(view, R.id.fragment_container, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DashSettingsDialog dialog = this.dialog;
    // A null reference means unbind already ran, so a second call throws.
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.recyclerView = null;
  }
}
