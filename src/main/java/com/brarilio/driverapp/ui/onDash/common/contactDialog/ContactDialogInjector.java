/*
 * Writes the presenter into ContactDialog's package-private field from the same package.
 */
package com.brarilio.driverapp.ui.onDash.common.contactDialog;

public final class ContactDialogInjector {
    public static void injectPresenter(ContactDialog target, ContactDialogPresenter presenter) {
        target.presenter = presenter;
    }
}
