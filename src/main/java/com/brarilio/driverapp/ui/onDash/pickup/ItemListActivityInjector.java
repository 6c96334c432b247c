/*
 * Assigns the task manager to an ItemListActivity's package-private deliveryRepository field,
 * which its onCreate relies on.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import com.brarilio.driverapp.delivery.TaskManager;

public final class ItemListActivityInjector {
    public static void injectDeliveryRepository(ItemListActivity instance, TaskManager repository) {
        instance.deliveryRepository = repository;
    }
}
