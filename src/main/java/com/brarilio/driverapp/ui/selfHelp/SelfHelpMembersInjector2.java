/*
 * Static setters that write dependencies straight into fields of a SelfHelpFragment instance.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;

public final class SelfHelpMembersInjector2 {
    /**
     * The deliveryState parameter is stored in the locationTracker field.
     */
    public static void setDeliveryState(SelfHelpFragment instance, LocationTracker deliveryState) {
        instance.locationTracker = deliveryState;
    }

    public static void setOrderRepository(SelfHelpFragment instance, TaskManager orderRepository) {
        instance.orderRepository = orderRepository;
    }
}
