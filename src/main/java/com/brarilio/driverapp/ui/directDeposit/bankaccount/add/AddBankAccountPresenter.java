/*
 * Form presenter that also handles the submit action.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

import com.brarilio.driverapp.ui.directDeposit.bankaccount.FormPresenter;

public interface AddBankAccountPresenter extends FormPresenter {
    void submitForm();
}
