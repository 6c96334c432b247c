/*
 * Wires AddLegalEntityFragment's form layout, terms text view and continue button to views in the
 * inflated layout. The superclass constructor binds the base form's views first. unbind reverses
 * all of this and may run only once per binding.
 */
package com.brarilio.driverapp.ui.directDeposit.addAccount.addLegalEntity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.directDeposit.addAccount.BaseFormFragment_ViewBinding;

public class AddLegalEntityFragment_ViewBinding extends BaseFormFragment_ViewBinding {
  private AddLegalEntityFragment target;

  private View viewContinueButton;

  public AddLegalEntityFragment_ViewBinding(final AddLegalEntityFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these ids fails at bind time.
    target.formLayout = Utils.findRequiredViewAsType(source, R.id.form_layout, "field 'formLayout'", LinearLayout.class);
    target.termsOfServiceTextView = Utils.findRequiredViewAsType(source, R.id.terms_of_service, "field 'termsOfServiceTextView'", TextView.class);
    viewContinueButton = Utils.findRequiredView(source, R.id.continue_button, "method 'clickContinue'");
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a quick double tap calls clickContinue once.
    viewContinueButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    AddLegalEntityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formLayout = null;
    target.termsOfServiceTextView = null;

    // Removing the listener stops the button from calling into the fragment after unbinding.
    viewContinueButton.setOnClickListener(null);
    viewContinueButton = null;

    super.unbind();
  }
}
