/*
 * Builds a ReturnToStoreInfoViewModel from a TaskManager provider: each get() fetches a
 * TaskManager and passes it to the static newInstance, so every call returns a new view model.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.returnToStore;

import com.brarilio.driverapp.delivery.TaskManager;

import javax.inject.Provider;

public final class ReturnToStoreFactory implements Provider {
    private final Provider<TaskManager> taskManagerProvider;

    public ReturnToStoreFactory(Provider<TaskManager> taskManagerProvider) {
        this.taskManagerProvider = taskManagerProvider;
    }

    public static ReturnToStoreFactory create(Provider<TaskManager> taskManagerProvider) {
        return new ReturnToStoreFactory(taskManagerProvider);
    }

    public static ReturnToStoreInfoViewModel newInstance(TaskManager taskManager) {
        return new ReturnToStoreInfoViewModel(taskManager);
    }

    @Override
    public ReturnToStoreInfoViewModel get() {
        // A TaskManager is fetched on every call, and a provider that throws here means no view
        // model is built.
        return newInstance(this.taskManagerProvider.get());
    }
}
