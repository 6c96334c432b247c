/*
 * Assigns the task manager to an ItemListFragment's package-private deliveryRepository field,
 * which onCreateView reads to load the delivery.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import com.brarilio.driverapp.delivery.TaskManager;

public final class ItemListFragmentInjector {
    public static void injectDeliveryRepository(ItemListFragment instance, TaskManager repository) {
        instance.deliveryRepository = repository;
    }
}
