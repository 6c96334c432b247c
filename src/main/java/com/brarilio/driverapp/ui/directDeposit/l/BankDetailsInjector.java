/*
 * Contract for injecting the bank details fragment, implemented by BankDetailsComponent.
 */
package com.brarilio.driverapp.ui.directDeposit.l;

public interface BankDetailsInjector {
  void inject(ShowBankDetailsFragment fragment);
}
