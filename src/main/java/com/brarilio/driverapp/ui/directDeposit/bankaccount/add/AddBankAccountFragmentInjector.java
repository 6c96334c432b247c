/*
 * Sets the fragment's package-private presenter field from outside during injection.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

public final class AddBankAccountFragmentInjector {

    public static void injectPresenter(AddBankAccountFragment fragment, AddBankAccountPresenter presenter) {
        fragment.presenter = presenter;
    }
}
