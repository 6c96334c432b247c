/*
 * Assigns the given view model factory to the fragment's package-private viewModelFactory field
 * and does nothing else.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.returnToStore;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ReturnToStoreInjector {
    public static void injectViewModel(ReturnToStoreFragment instance, ViewModelFactory<ReturnToStoreInfoViewModel> viewModelProvider) {
        instance.viewModelFactory = viewModelProvider;
    }
}
