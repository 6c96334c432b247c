/*
 * Presenter for the add-bank-account screen. onCreate shows the message, and when a payment
 * account id is given, loads that account before filling sections, terms and enabling submit.
 * submitForm validates every field of every section against values the view wrote into the form
 * items, then either hands the account and routing numbers to the view or shows a summary error.
 * It keeps its own view and form references alongside those passed to the base class.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.ui.directDeposit.bankaccount.BaseFormPresenter;
import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.FieldEmptyException;
import com.brarilio.driverapp.ui.directDeposit.form.field.ItemSection;
import com.brarilio.driverapp.ui.directDeposit.form.field.ListItem;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddBankAccountPresenterImpl extends BaseFormPresenter implements AddBankAccountPresenter {

    /**
     * Holds the country code from the module and is passed to the help dialog.
     */
    private final String countryName;
    private final String paymentAccountId;
    private final AddBankAccountView view;
    private final DepositForm form;

    private final OrderRepository service;
    private final GlobalVariableManager settings;

    public AddBankAccountPresenterImpl(
            OrderRepository service,
            AddBankAccountView view,
            DepositForm form,
            String countryName,
            String paymentAccountId,
            ResourceProvider stringProvider,
            GlobalVariableManager settings) {
        super(view, form, stringProvider);

        this.settings = settings;
        this.service = service;

        this.view = view;
        this.form = form;
        this.countryName = countryName;
        this.paymentAccountId = paymentAccountId;
    }

    @Override
    public void onCreate() {
        // paymentAccountId must be non-null. An empty id shows the message, blank sections and
        // terms right away, without progress, and enables submit.
        if (paymentAccountId.isEmpty()) {
            showBlockedPeriodMessage();
            view.showSections(form.loadBankSections(null));
            view.showTerms(form.getTosAgreement());
            view.enableSubmit();
        } else {
            // Progress is shown before the request, and both callbacks hide it again.
            view.showProgress();

            showBlockedPeriodMessage();

            // The subscription is kept in the inherited disposables container; results are
            // observed on the main thread because the callbacks update views.
            disposables.add(
                    service
                            .loadById(paymentAccountId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(paymentAccountResponse -> {
                                view.hideProgress();
                                view.showSections(form.loadBankSections(paymentAccountResponse));
                                view.showTerms(form.getTosAgreement());
                                view.enableSubmit();
                            }, throwable -> {
                                view.hideProgress();
                                // On failure only the error message appears; no sections or terms
                                // are shown and submit stays unenabled.
                                view.showError(throwable.getMessage());
                            }));
        }
    }

    /**
     * A threshold above zero, for example 24, is formatted into the blocked-period message; zero
     * or a negative value uses the plain message.
     */
    private void showBlockedPeriodMessage() {
        String msg;
        int thresholdHours = settings.getAtoPreventionThresholdHours();
        if (thresholdHours > 0) {
            msg =
                    resolveFormattedString(R.string.bank_account_add_bank_account_with_blocked_period_message, thresholdHours);
        } else {
            msg = resolveString(R.string.bank_account_add_bank_account_message);
        }
        view.showMessage(msg);
    }

    @Override
    public void onSectionHelpClicked(ItemSection section) {
        // Every section's help opens the same country-keyed dialog, whatever section was clicked.
        view.showErrorDialog(countryName);
    }

    @Override
    public void submitForm() {
        // The keyboard is hidden first so error messages are not covered.
        view.hideKeyboard();

        boolean valid = true;

        // Validation does not stop at the first failure: with two empty fields, both get their own
        // field error and one summary error follows.
        for (ItemSection section : form.getBankSections()) {
            for (ListItem item : section.items) {
                try {
                    // Checks the value the view's listeners stored in the item, not the widget
                    // text.
                    form.validateField(item);
                } catch (FieldEmptyException e) {
                    ListItem field = e.getField();
                    valid = false;

                    String msg =
                            resolveFormattedString(R.string.bank_account_add_bank_account_error_empty_form_field, field.subtitle);
                    view.showFieldError(field, msg);
                }
            }
        }

        if (valid) {
            // The numbers are read from the form only after every field has passed.
            String accountNumber = form.getAccountNumber();
            String routingNumber = form.getRoutingNumber();

            view.navigateNext(accountNumber, routingNumber);
        } else {
            String msg = resolveString(R.string.bank_account_add_bank_account_message_fix_form_errors);
            view.showError(msg);
        }
    }
}
