/*
 * Sets the fragment's package-private presenter field directly, with no null check on either
 * argument.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

public final class ConfirmStoreClosureInjector {
    public static void inject(ConfirmStoreClosureFragment instance, StoreClosurePresenter presenter) {
        instance.presenter = presenter;
    }
}
