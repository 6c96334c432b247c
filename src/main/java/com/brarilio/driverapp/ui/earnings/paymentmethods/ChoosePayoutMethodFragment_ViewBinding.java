/*
 * Binds the payout-method screen's views to a ChoosePayoutMethodFragment and clears them again.
 * The constructor looks up each required view in the inflated layout, assigns it to the fragment's
 * fields, and hooks the two buttons to the fragment's navigation methods. unbind reverses this
 * once: it nulls the fragment's fields and detaches the click listeners from the stored button
 * views.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ChoosePayoutMethodFragment_ViewBinding implements Unbinder {
  private ChoosePayoutMethodFragment target;

  private View addBankButtonView;

  private View addFastPayButtonView;

  public ChoosePayoutMethodFragment_ViewBinding(final ChoosePayoutMethodFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.add_bank_button, "field 'addBankButton' and method 'navigateToDirectDepositActivity'");
    target.addBankButton = Utils.castView(view, R.id.add_bank_button, "field 'addBankButton'", Button.class);
    // The view is kept so unbind can remove its listener; the fragment field alone is cleared
    // there.
    addBankButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateToDirectDepositActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_fast_pay_button, "field 'addFastPayButton' and method 'navigateToFastPay'");
    target.addFastPayButton = Utils.castView(view, R.id.add_fast_pay_button, "field 'addFastPayButton'", Button.class);
    addFastPayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateToFastPay();
      }
    });
    target.fastPayDescriptionText = Utils.findRequiredViewAsType(source, R.id.fast_pay_description, "field 'fastPayDescriptionText'", TextView.class);
    target.fastPayLayout = Utils.findRequiredViewAsType(source, R.id.fast_pay_layout, "field 'fastPayLayout'", LinearLayout.class);
    target.editBankDetailsText = Utils.findRequiredViewAsType(source, R.id.direct_deposit_description, "field 'editBankDetailsText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoosePayoutMethodFragment target = this.target;
    // A second call to unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBankButton = null;
    target.addFastPayButton = null;
    target.fastPayDescriptionText = null;
    target.fastPayLayout = null;
    target.editBankDetailsText = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // references the fragment.
    addBankButtonView.setOnClickListener(null);
    addBankButtonView = null;
    addFastPayButtonView.setOnClickListener(null);
    addFastPayButtonView = null;
  }
}
