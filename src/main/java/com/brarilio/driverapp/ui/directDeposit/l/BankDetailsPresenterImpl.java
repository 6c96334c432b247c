/*
 * On creation, loads the payment account for one id and passes the account or an error message to
 * the view on the Android main thread.
 */
package com.brarilio.driverapp.ui.directDeposit.l;

import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.ui.common.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BankDetailsPresenterImpl extends BasePresenter implements BankDetailsPresenter {

    private final OrderRepository services;
    private final String accountId;
    private final BankDetailsView view;

    public BankDetailsPresenterImpl(OrderRepository services, String accountId, BankDetailsView view) {
        this.services = services;
        this.accountId = accountId;
        this.view = view;
    }

    @Override
    public void onCreate() {

        // The subscription goes into the inherited disposables so BasePresenter can dispose of it.
        // On failure, only throwable.getMessage() is passed to the view, and that can be null.
        disposables.add(services.loadById(accountId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showBankDetails,
                        throwable -> view.showError(throwable.getMessage())
                ));
    }
}
