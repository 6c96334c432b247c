/*
 * Sets the fragment's package-visible view model factory from outside; the fragment reads that
 * field in onCreate, so this must run before then.
 */
package com.brarilio.driverapp.ui.onDash.pickup.atstore;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class BatchPickupFragmentInjector {
    public static void injectViewModelFactory(BatchPickupFragment fragment,
                                              ViewModelFactory<PickupAtStoreViewModel> factory) {
        fragment.viewModelFactory = factory;
    }
}
