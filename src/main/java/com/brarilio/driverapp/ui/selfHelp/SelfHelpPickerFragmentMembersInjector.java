/*
 * Static setter that writes a TaskManager into SelfHelpPickerFragment.orderRepository.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.delivery.TaskManager;

public final class SelfHelpPickerFragmentMembersInjector {
    public static void injectOrderRepository(SelfHelpPickerFragment instance, TaskManager orderRepository) {
        instance.orderRepository = orderRepository;
    }
}
