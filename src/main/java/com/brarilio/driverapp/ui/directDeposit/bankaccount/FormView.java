package com.brarilio.driverapp.ui.directDeposit.bankaccount;

import com.brarilio.driverapp.ui.directDeposit.form.field.ItemSection;
import com.brarilio.driverapp.ui.directDeposit.form.field.ListItem;

import java.util.List;

/**
 * An interface for a View that shows a form with sections and fields, which are allowed to receive focus from being
 * pressed by the user.
 *
 */
public interface FormView {
    /**
     * Shows the given sections, in order, as the whole content of the form.
     */
    void showSections(List<ItemSection> sections);

    /**
     * Hides the keyboard if it is opened
     */
    void hideKeyboard();

    /**
     * Clears any error from a field.
     *
     * @param field we want clear the error display.
     */
    void clearFieldError(ListItem field);

    /**
     * Shows a loading indicator to indicate that something is going on.
     */
    void showProgress();

    /**
     * Hides the loading indicator that showProgress made visible.
     */
    void hideProgress();

    /**
     * Reports an error to the user, by showing an error string underneath the view for that field and setting the error
     * flag for that field.
     *
     * @param error   the string to be displayed for this field
     * @param subject the field that has the problem to be reported.
     */
    void showFieldError(ListItem subject, String error);
}
