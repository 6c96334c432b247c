/*
 * Binds each view field of the unavailable-customer dialog to its view in the inflated layout by
 * id, and later clears them. The constructor looks up each view under the source view with
 * findRequiredView or findRequiredViewAsType, which throw when an id is missing or the view has
 * the wrong type. The dialog obtains this Unbinder from ButterKnife.bind after inflating its
 * layout and calls unbind in y1.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.CircularProgressBar;

public class DriveUnavailableCustomerDialog_ViewBinding implements Unbinder {
  private DriveUnavailableCustomerDialog target;

  /**
   * The quoted field strings are used only in error messages; findAdmin, btnCallCustomer and
   * btnResolved are bound as plain Views with no type check.
   */
  public DriveUnavailableCustomerDialog_ViewBinding(DriveUnavailableCustomerDialog target,
      View source) {
    this.target = target;

    target.instruction = Utils.findRequiredViewAsType(source, R.id.drive_customer_unavail_instruction, "field 'instruction'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.drive_customer_unavail_countdown, "field 'progressBar'", CircularProgressBar.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.findAdmin = Utils.findRequiredView(source, R.id.drive_customer_unavail_office_admin_layout, "field 'findAdmin'");
    target.tvFindAdmin = Utils.findRequiredViewAsType(source, R.id.drive_customer_unavail_office_admin, "field 'tvFindAdmin'", TextView.class);
    target.btnCallCustomer = Utils.findRequiredView(source, R.id.drive_customer_unavail_call_customer_layout, "field 'btnCallCustomer'");
    target.callCustomer = Utils.findRequiredViewAsType(source, R.id.drive_customer_unavail_call_customer, "field 'callCustomer'", TextView.class);
    target.callCustomerInstruction = Utils.findRequiredViewAsType(source, R.id.drive_customer_unavail_call_customer_instruction, "field 'callCustomerInstruction'", TextView.class);
    target.noteContainer = Utils.findRequiredViewAsType(source, R.id.drive_customer_unavail_enter_note_container, "field 'noteContainer'", FrameLayout.class);
    target.enterNote = Utils.findRequiredViewAsType(source, R.id.drive_customer_unavail_enter_note_text, "field 'enterNote'", TextView.class);
    target.btnResolved = Utils.findRequiredView(source, R.id.drive_customer_unavail_resolved, "field 'btnResolved'");
    target.btnUnresolved = Utils.findRequiredViewAsType(source, R.id.drive_customer_unavail_unresolved, "field 'btnUnresolved'", Button.class);
  }

  @Override
  public void unbind() {
    DriveUnavailableCustomerDialog target = this.target;
    // Dropping the target reference first makes unbind one-shot: a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the dialog is null, so dialog code running later must check
    // first, as y1 does for progressBar.
    target.instruction = null;
    target.progressBar = null;
    target.loadingProgressBar = null;
    target.findAdmin = null;
    target.tvFindAdmin = null;
    target.btnCallCustomer = null;
    target.callCustomer = null;
    target.callCustomerInstruction = null;
    target.noteContainer = null;
    target.enterNote = null;
    target.btnResolved = null;
    target.btnUnresolved = null;
  }
}
