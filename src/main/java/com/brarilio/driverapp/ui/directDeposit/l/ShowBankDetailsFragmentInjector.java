/*
 * Assigns the presenter field, casting the Object argument; an argument that is not a presenter
 * throws ClassCastException.
 */
package com.brarilio.driverapp.ui.directDeposit.l;

public final class ShowBankDetailsFragmentInjector {
  public static void injectPresenter(ShowBankDetailsFragment instance,
      Object presenter) {
    instance.presenter = (BankDetailsPresenter) presenter;
  }
}
