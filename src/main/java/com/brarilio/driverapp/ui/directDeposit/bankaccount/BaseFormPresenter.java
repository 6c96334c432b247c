package com.brarilio.driverapp.ui.directDeposit.bankaccount;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.BasePresenter;
import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.FieldEmptyException;
import com.brarilio.driverapp.ui.directDeposit.form.field.ListItem;
import com.brarilio.driverapp.util.ResourceProvider;

/**
 * <p>
 * Base form presenter that keeps both references to a {@link DepositForm} and the view that displays it. This class is meant
 * to be extended by more specialized presenters.
 * </p>
 * <p>
 * By extending this class, the presenter gets field validation with error display in the view.
 * </p>
 *
 */
public abstract class BaseFormPresenter extends BasePresenter implements FormPresenter {
    private final ResourceProvider stringProvider;
    private FormView view;
    /**
     * The form whose validateField decides whether a field has an error.
     */
    private DepositForm form;

    public BaseFormPresenter(FormView view, DepositForm formModel, ResourceProvider stringProvider) {
        this.view = view;
        this.form = formModel;
        this.stringProvider = stringProvider;
    }

    /**
     * The error is shown on the field carried by the exception, which may differ from the field
     * passed in. Its subtitle fills the message.
     */
    @Override
    public void validateField(ListItem field) {
        try {
            form.validateField(field);
            view.clearFieldError(field);
        } catch (FieldEmptyException e) {
            ListItem emptyField = e.getField();
            String msg =
                    resolveFormattedString(R.string.bank_account_add_bank_account_error_empty_form_field, emptyField.subtitle);
            view.showFieldError(emptyField, msg);
        }
    }

    protected String resolveString(int resId) {
        return stringProvider.getString(resId);
    }

    protected String resolveFormattedString(int resId, Object... args) {
        return stringProvider.getFormattedString(resId, args);
    }

    @Override
    public void onFieldFocused(ListItem field) {
        // Focusing a field clears its error until the next validation.
        view.clearFieldError(field);
    }
}
