/*
 * Assigns the details view-model factory straight into ContactCustomerDialogFragment's
 * viewModelFactory field, which must stay package-visible.
 */
package com.brarilio.driverapp.ui.onDash.pickItemDetails;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CancelInjector {
    public static void injectCancelListener(ContactCustomerDialogFragment presenter, ViewModelFactory<PickItemDetailsViewModel> viewModelFactory) {
        presenter.viewModelFactory = viewModelFactory;
    }
}
