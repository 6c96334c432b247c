/*
 * Stores the given factory in the curbside instructions dialog's viewModelFactory field, replacing
 * any earlier value without checks, so null is stored as is.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class StoreActionInjector {
    public static void inject(CurbsidePickupInstructionsDialog curbsidePickupInstructionsDialog, ViewModelFactory<CurbsidePickupInstructionsViewModel> viewModelFactory) {
        curbsidePickupInstructionsDialog.viewModelFactory = viewModelFactory;
    }
}
