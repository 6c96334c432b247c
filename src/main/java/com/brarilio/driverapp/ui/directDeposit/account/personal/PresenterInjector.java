/*
 * Assigns a presenter to the fragment's package-private field; the component calls it during
 * injection.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

public final class PresenterInjector {
    public static void injectPresenter(PersonalDetailsFragment instance, ContinuePresenter presenter) {
        instance.presenter = presenter;
    }
}
