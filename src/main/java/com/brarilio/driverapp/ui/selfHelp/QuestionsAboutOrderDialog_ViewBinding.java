/*
 * Binds the three views a QuestionsAboutOrderDialog uses from a root view, and clears those fields
 * again on unbind.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class QuestionsAboutOrderDialog_ViewBinding implements Unbinder {
  private QuestionsAboutOrderDialog target;

  public QuestionsAboutOrderDialog_ViewBinding(QuestionsAboutOrderDialog target, View source) {
    this.target = target;

    target.contactCustomerInstructions = Utils.findRequiredViewAsType(source, R.id.contact_customer_instructions, "field 'contactCustomerInstructions'", TextView.class);
    // The field textButton maps to the id text and callButton to the id call, so renaming either
    // layout id means changing these lookups; both views must be Button instances.
    target.textButton = Utils.findRequiredViewAsType(source, R.id.text, "field 'textButton'", Button.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call, "field 'callButton'", Button.class);
  }

  @Override
  public void unbind() {
    QuestionsAboutOrderDialog target = this.target;
    // Unbinding twice fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactCustomerInstructions = null;
    target.textButton = null;
    target.callButton = null;
  }
}
