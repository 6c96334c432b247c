/*
 * Callback receiving the account and routing numbers after a successful submit.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

public interface AddBankAccountListener {

    void onBankAccountAdded(String accountNumber, String routingNumber);
}
