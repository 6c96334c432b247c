package com.brarilio.driverapp.ui.directDeposit.bankaccount;

import com.brarilio.driverapp.analytics.LifecycleCallbacks;
import com.brarilio.driverapp.ui.directDeposit.form.field.ItemSection;
import com.brarilio.driverapp.ui.directDeposit.form.field.ListItem;

/**
 * An interface for a presenter that holds a form with fields that can receive focus. This presenter keeps a
 * {@link com.brarilio.driverapp.ui.directDeposit.form.DepositForm} instance
 *
 */
public interface FormPresenter extends LifecycleCallbacks {
    /**
     * This method is called when the user clicks on help for a section, which can implement for example an dialog to
     * show the help string for this section.
     *
     * @param section the section for which help was clicked.
     */
    void onSectionHelpClicked(ItemSection section);

    /**
     * This method is called when a field should be validated, for example when it loses focus or the keyboard
     * action is pressed.
     *
     * @param field the field to validate.
     */
    void validateField(ListItem field);

    /**
     * This method is called when a field receives focus.
     *
     * @param field the focused field
     */
    void onFieldFocused(ListItem field);
}
