/*
 * Display contract the presenter drives: render one account, or show an error message.
 */
package com.brarilio.driverapp.ui.directDeposit.l;

import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse;

interface BankDetailsView {
    void showBankDetails(PaymentAccountResponse account);

    void showError(String message);
}
