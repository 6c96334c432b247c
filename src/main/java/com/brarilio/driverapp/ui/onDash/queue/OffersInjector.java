/*
 * Assigns dependencies directly to ShadowDeliveryQueueFragment fields: injectNavigator sets
 * mapLauncher to the NavigationLauncher, and injectListener sets viewModelFactory to the view
 * model factory.
 */
package com.brarilio.driverapp.ui.onDash.queue;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.NavigationLauncher;

public final class OffersInjector {
    public static void injectNavigator(ShadowDeliveryQueueFragment instance, NavigationLauncher navigator) {
        instance.mapLauncher = navigator;
    }

    public static void injectListener(ShadowDeliveryQueueFragment instance, ViewModelFactory<ShadowDeliveryQueueViewModel> listenerProvider) {
        instance.viewModelFactory = listenerProvider;
    }
}
