/*
 * Stores a DashManager and a MaskedPhoneManager into QuestionsAboutOrderDialog; the
 * MaskedPhoneManager goes into the field named orderRepository. Values are stored without checks.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.MaskedPhoneManager;

public final class QuestionsAboutOrderDialogInjector {
    public static void injectDashManager(QuestionsAboutOrderDialog injectee, DashManager manager) {
        injectee.dashManager  = manager;
    }

    public static void injectOrderRepository(QuestionsAboutOrderDialog injectee, MaskedPhoneManager repository) {
        injectee.orderRepository  = repository;
    }
}
