/*
 * Writes the task manager and the resource provider into a PickupAtStoreViewModel's
 * package-visible fields, each through its own method, after the view model has been constructed.
 */
package com.brarilio.driverapp.ui.onDash.pickup.atstore;

import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

public final class BatchPickupViewModelInjector {
    public static void injectStore(PickupAtStoreViewModel viewModel, TaskManager taskManager) {
        viewModel.taskManager = taskManager;
    }

    public static void injectRepository(PickupAtStoreViewModel viewModel, ResourceProvider resourceProvider) {
        viewModel.resourceProvider = resourceProvider;
    }
}
