/*
 * Binds the debit card entry screen's views to a FastPayDebitCardEntryFragment and later releases
 * them. The constructor finds each required view by id, casts it to the field's type, and sets the
 * add button's click listener to call addCardButtonClicked. unbind may run only once: it nulls the
 * fragment's fields and removes the button's listener through the view reference kept here.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

public class FastPayDebitCardEntryFragment_ViewBinding implements Unbinder {
  private FastPayDebitCardEntryFragment target;

  private View addCardButtonView;

  public FastPayDebitCardEntryFragment_ViewBinding(final FastPayDebitCardEntryFragment target,
      View source) {
    this.target = target;

    View view;
    target.fastPayDebitCardSetupDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.fast_pay_debit_card_setup_description, "field 'fastPayDebitCardSetupDescriptionTextView'", TextView.class);
    // Throws if add_card_button is missing from the layout; castView then checks that it is a
    // Button.
    view = Utils.findRequiredView(source, R.id.add_card_button, "field 'addCardButton' and method 'addCardButtonClicked'");
    target.addCardButton = Utils.castView(view, R.id.add_card_button, "field 'addCardButton'", Button.class);
    addCardButtonView = view;
    // The debouncing listener ignores repeat taps until the current click has been handled, which
    // keeps addDebitCard from being sent twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addCardButtonClicked();
      }
    });
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'cardNumberEditText'", CardNumberEditText.class);
    target.expiryDateEditText = Utils.findRequiredViewAsType(source, R.id.et_expiry_date, "field 'expiryDateEditText'", ExpiryDateEditText.class);
    target.cvcEditText = Utils.findRequiredViewAsType(source, R.id.et_cvc_number, "field 'cvcEditText'", StripeEditText.class);
  }

  @Override
  public void unbind() {
    FastPayDebitCardEntryFragment target = this.target;
    // Calling unbind again throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fastPayDebitCardSetupDescriptionTextView = null;
    target.addCardButton = null;
    target.cardNumberEditText = null;
    target.expiryDateEditText = null;
    target.cvcEditText = null;

    // Clearing the listener releases the anonymous class that holds the fragment.
    addCardButtonView.setOnClickListener(null);
    addCardButtonView = null;
  }
}
