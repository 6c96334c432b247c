/*
 * Puts a TaskManager into SelfHelpPresenter's taskManager field through a method named
 * injectOrderStore.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.delivery.TaskManager;

public final class SelfHelpPresenterInjector {
    public static void injectOrderStore(SelfHelpPresenter injectee, TaskManager manager) {
        injectee.taskManager  = manager;
    }
}
