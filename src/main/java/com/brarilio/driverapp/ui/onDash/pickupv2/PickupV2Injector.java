package com.brarilio.driverapp.ui.onDash.pickupv2;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.OnADashViewModel;
import com.brarilio.driverapp.util.NavigationLauncher;

/**
 * Each method writes only one field of PickupItemsFragment. Calling a method again replaces the
 * earlier value.
 */
public final class PickupV2Injector {
    /**
     * Assigns the navigation launcher to the given fragment.
     *
     * @param instance the fragment to inject into
     * @param navigationLauncher the navigation launcher to assign
     */
    public static void injectOptions(PickupItemsFragment instance, NavigationLauncher navigationLauncher) {
        // The launcher lands in a field named mapLauncher.
        instance.mapLauncher = navigationLauncher;
    }

    /**
     * Assigns the on-a-dash view model factory to the given fragment.
     *
     * @param instance the fragment to inject into
     * @param fragmentHolder the view model factory to assign
     */
    public static void injectFragmentHolder(PickupItemsFragment instance, ViewModelFactory<OnADashViewModel> fragmentHolder) {
        // The fragment keeps two separate factories: this one for OnADashViewModel, and
        // viewModelFactory for PickupItemsViewModel.
        instance.onADashViewModelFactory = fragmentHolder;
    }

    /**
     * Assigns the pickup items view model factory to the given fragment.
     *
     * @param instance the fragment to inject into
     * @param viewModelHolder the view model factory to assign
     */
    public static void injectViewModelHolder(PickupItemsFragment instance, ViewModelFactory<PickupItemsViewModel> viewModelHolder) {
        instance.viewModelFactory = viewModelHolder;
    }
}
