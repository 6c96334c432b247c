/*
 * Assigns the task manager straight to the activity's protected viewModel field, which onCreate
 * subscribes to.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import com.brarilio.driverapp.delivery.TaskManager;

public final class StoreClosedActivityInjector {
    public static void inject(StoreClosedActivity instance, TaskManager viewModel) {
        instance.viewModel = viewModel;
    }
}
