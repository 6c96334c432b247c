/*
 * Assigns the address dialog's title and its cancel and continue buttons from the inflated view,
 * and fails immediately if an id is missing or has the wrong type. unbind clears the fields and
 * the target, so calling it twice throws.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class CheckAddressDialog_ViewBinding implements Unbinder {
  private CheckAddressDialog target;

  public CheckAddressDialog_ViewBinding(CheckAddressDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    CheckAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the dialog object lives on.
    target.title = null;
    target.cancelButton = null;
    target.continueButton = null;
  }
}
