/*
 * Callbacks the direct-deposit presenter uses to drive its screen: progress, errors and results,
 * the ID image prompts, the MFA challenge, account display and closing.
 */
package com.brarilio.driverapp.ui.directDeposit;

interface DirectDepositView {
    void showError(String error);

    void showFrontOfIdPrompt(String countryShortName);

    void showBackOfIdPrompt();

    void showProgress(String msg);

    void showResult(boolean success, String msg);

    void hideProgress();

    void finish();

    void showPaymentAccount(String countryShortName, String paymentAccountId);

    void showBankAccountInfo(String accountNumber);

    void showNextStep();

    void showMfaChallenge();
}
