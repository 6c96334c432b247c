/*
 * Screen operations the add-bank-account presenter calls beyond the generic form ones: message,
 * terms, submit, help dialog, errors, and handing off numbers.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

import android.text.Spanned;

import com.brarilio.driverapp.ui.directDeposit.bankaccount.FormView;

public interface AddBankAccountView extends FormView {

    void enableSubmit();

    void showErrorDialog(String countryName);

    void showError(String message);

    void showTerms(Spanned spanned);

    void showMessage(String createBankAccountMessage);

    void navigateNext(String accountNumber, String routingNumber);
}
