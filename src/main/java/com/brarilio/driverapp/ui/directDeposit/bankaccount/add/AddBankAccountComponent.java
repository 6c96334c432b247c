/*
 * Injection entry point that fills an AddBankAccountFragment's dependencies.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

public interface AddBankAccountComponent {
    void inject(AddBankAccountFragment fragment);
}
