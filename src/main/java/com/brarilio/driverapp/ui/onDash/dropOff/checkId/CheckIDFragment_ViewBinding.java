/*
 * Binds the six view fields of a CheckIDFragment to views in an inflated layout by id, and clears
 * them again on unbind. Each lookup fails if the id is missing or the view has a different type,
 * and the error names the field.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class CheckIDFragment_ViewBinding implements Unbinder {
  private CheckIDFragment target;

  public CheckIDFragment_ViewBinding(CheckIDFragment target, View source) {
    this.target = target;

    // The quoted field text only labels the field in the failure message.
    target.tvCheckIdDescription = Utils.findRequiredViewAsType(source, R.id.check_id_description, "field 'tvCheckIdDescription'", TextView.class);
    target.tvEnterIdInformation = Utils.findRequiredViewAsType(source, R.id.enter_id_information, "field 'tvEnterIdInformation'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'etName'", EditText.class);
    target.etDOB = Utils.findRequiredViewAsType(source, R.id.check_id_dob, "field 'etDOB'", EditText.class);
    target.etExp = Utils.findRequiredViewAsType(source, R.id.check_id_exp, "field 'etExp'", EditText.class);
    target.checkIDButton = Utils.findRequiredViewAsType(source, R.id.check_id_button, "field 'checkIDButton'", Button.class);
  }

  @Override
  public void unbind() {
    CheckIDFragment target = this.target;
    // The target is nulled first, so a second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckIdDescription = null;
    target.tvEnterIdInformation = null;
    target.etName = null;
    target.etDOB = null;
    target.etExp = null;
    target.checkIDButton = null;
  }
}
