/*
 * Presenter contract that adds a continue action to the shared form presenter methods.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

import com.brarilio.driverapp.ui.directDeposit.bankaccount.FormPresenter;

public interface ContinuePresenter extends FormPresenter {

    void onContinue();
}
