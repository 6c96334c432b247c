/*
 * Holds one screen's view and account id, and combines them with a repository to build a
 * BankDetailsPresenterImpl for that account.
 */
package com.brarilio.driverapp.ui.directDeposit.l;

import com.brarilio.driverapp.delivery.OrderRepository;

public class BankDetailsModule {

    private final BankDetailsView view;
    private String accountId;

    public BankDetailsModule(BankDetailsView view, String accountId) {
        this.view = view;
        this.accountId = accountId;
    }

    BankDetailsPresenter createPresenter(OrderRepository repository) {
        return new BankDetailsPresenterImpl(repository, accountId, view);
    }

}
