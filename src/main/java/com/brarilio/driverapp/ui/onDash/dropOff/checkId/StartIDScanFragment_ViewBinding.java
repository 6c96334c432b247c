/*
 * Assigns the manual-entry text and scan button fields of a StartIDScanFragment from an inflated
 * layout, failing on a missing or wrongly typed view, and nulls them on unbind.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class StartIDScanFragment_ViewBinding implements Unbinder {
  private StartIDScanFragment target;

  public StartIDScanFragment_ViewBinding(StartIDScanFragment target, View source) {
    this.target = target;

    target.tvManualEntry = Utils.findRequiredViewAsType(source, R.id.scan_id_manual_entry_text, "field 'tvManualEntry'", TextView.class);
    target.scanButton = Utils.findRequiredViewAsType(source, R.id.scan_id_button, "field 'scanButton'", Button.class);
  }

  @Override
  public void unbind() {
    StartIDScanFragment target = this.target;
    // Clearing target first makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManualEntry = null;
    target.scanButton = null;
  }
}
