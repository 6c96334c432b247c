/*
 * Presenter for the personal details form. onCreate pushes the country form's personal sections
 * and terms to the view. onContinue validates every field, shows an error on each empty one, and
 * forwards the form data only when none failed, so data flows from the deposit form through this
 * presenter to the view, which passes it on to its listener.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.FieldEmptyException;
import com.brarilio.driverapp.ui.directDeposit.form.field.ItemSection;
import com.brarilio.driverapp.ui.directDeposit.form.field.ListItem;
import com.brarilio.driverapp.ui.directDeposit.bankaccount.BaseFormPresenter;
import com.brarilio.driverapp.util.ResourceProvider;

public class PersonalDetailsPresenter extends BaseFormPresenter implements ContinuePresenter {

    private final DepositForm bankModel;
    private final PersonalDetailsView view;

    public PersonalDetailsPresenter(PersonalDetailsView view, DepositForm bankModel,
                                    ResourceProvider resourceProvider) {
        super(view, bankModel, resourceProvider);
        this.view = view;
        this.bankModel = bankModel;
    }

    @Override
    public void onCreate() {
        view.showSections(this.bankModel.loadPersonalSections());
        view.showTerms(this.bankModel.getTosAgreement());
    }

    @Override
    public void onContinue() {
        view.hideKeyboard();
        boolean isFormValid = true;

        // Every item is checked rather than stopping at the first failure, so all empty fields are
        // flagged in one tap; with three empty fields the view gets three showFieldError calls and
        // no showFormData.
        for (ItemSection section : bankModel.getPersonalSections()) {
            for (ListItem item : section.items) {
                try {
                    // Only FieldEmptyException is caught here; any other exception from validation
                    // leaves onContinue at once.
                    bankModel.validateField(item);
                } catch (FieldEmptyException e) {
                    // The reported field comes from the exception, and its subtitle fills the
                    // error string's format argument.
                    ListItem fieldEmptyItem = e.getField();
                    String error = resolveFormattedString(R.string
                            .bank_account_add_bank_account_error_empty_form_field, fieldEmptyItem.subtitle);
                    view.showFieldError(fieldEmptyItem, error);
                    isFormValid = false;
                }
            }
        }

        if (isFormValid) {
            view.showFormData(bankModel.getFormData());
        }
    }


    @Override
    public void onSectionHelpClicked(ItemSection section) {
        // Intentionally empty.
    }
}
