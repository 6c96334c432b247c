/*
 * Static setters that fill the view model factory and the map launcher on
 * CantFindTheStoreFragment.
 */
package com.brarilio.driverapp.ui.selfHelp.cantFindStore;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.NavigationLauncher;

public final class OrderInfoFragmentMembersInjector {
    public static void injectViewModel(CantFindTheStoreFragment instance, ViewModelFactory<CantFindStoreViewModel> viewModel) {
        instance.viewModelFactory = viewModel;
    }

    /**
     * The NavigationLauncher parameter, named state, is stored in the mapLauncher field.
     */
    public static void injectState(CantFindTheStoreFragment instance, NavigationLauncher state) {
        instance.mapLauncher = state;
    }
}
