/*
 * Wires the unavailable-customer dialog's seven views to its fields and clears them again: the
 * leave-time and contact texts, the text, call and abandon buttons, and the progress container.
 * Every lookup is required and type-checked, so a layout that lacks one of these ids fails at bind
 * time instead of leaving a null field. unbind works only once; the target is nulled first, so a
 * second call throws.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ContactUnavailableCustomerDialog_ViewBinding implements Unbinder {
  private ContactUnavailableCustomerDialog target;

  public ContactUnavailableCustomerDialog_ViewBinding(ContactUnavailableCustomerDialog target, View source) {
    this.target = target;

    target.leaveTimeView = Utils.findRequiredViewAsType(source, R.id.leave_time, "field 'leaveTimeView'", TextView.class);
    target.contactCustomer = Utils.findRequiredViewAsType(source, R.id.contact_customer, "field 'contactCustomer'", TextView.class);
    target.contactCustomerInstructions = Utils.findRequiredViewAsType(source, R.id.contact_customer_instructions, "field 'contactCustomerInstructions'", TextView.class);
    target.textButton = Utils.findRequiredViewAsType(source, R.id.sms_button, "field 'textButton'", Button.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", Button.class);
    target.deliveryUnsuccessfulButton = Utils.findRequiredViewAsType(source, R.id.delivery_unsuccessful_button, "field 'deliveryUnsuccessfulButton'", Button.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ContactUnavailableCustomerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveTimeView = null;
    target.contactCustomer = null;
    target.contactCustomerInstructions = null;
    target.textButton = null;
    target.callButton = null;
    // Nulling this field is what makes the dialog's delayed re-enable runnable skip its work after
    // unbind.
    target.deliveryUnsuccessfulButton = null;
    target.progressContainer = null;
  }
}
