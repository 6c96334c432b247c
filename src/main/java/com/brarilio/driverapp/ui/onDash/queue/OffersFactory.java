/*
 * Builds a ShadowDeliveryQueueViewModel from six providers, two of which supply a Scheduler. The
 * constructor and create only store the providers. get() fetches each dependency and passes it to
 * newInstance, which calls the view model constructor, so every get() gives a new view model.
 */
package com.brarilio.driverapp.ui.onDash.queue;

import com.brarilio.driverapp.core.telemetry.ShadowDeliveryQueueTelemetry;
import com.brarilio.driverapp.delivery.DepotQueueInfoProvider;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OffersFactory implements Provider {
    private final Provider<DepotQueueInfoProvider> depotQueueInfoProvider;
    private final Provider<Scheduler> ioProvider;
    private final Provider<ShadowDeliveryQueueTelemetry> telemetryProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<Scheduler> uiProvider;
    private final Provider<TaskManager> taskManagerProvider;

    public OffersFactory(Provider<DepotQueueInfoProvider> depotQueueInfoProvider, Provider<TaskManager> taskManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<Scheduler> ioProvider, Provider<Scheduler> uiProvider, Provider<ShadowDeliveryQueueTelemetry> telemetryProvider) {
        this.depotQueueInfoProvider = depotQueueInfoProvider;
        this.taskManagerProvider = taskManagerProvider;
        this.resourceProvider = resourceProvider;
        this.ioProvider = ioProvider;
        this.uiProvider = uiProvider;
        this.telemetryProvider = telemetryProvider;
    }

    public static OffersFactory create(Provider<DepotQueueInfoProvider> depotQueueInfoProvider, Provider<TaskManager> taskManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<Scheduler> ioProvider, Provider<Scheduler> uiProvider, Provider<ShadowDeliveryQueueTelemetry> telemetryProvider) {
        return new OffersFactory(depotQueueInfoProvider, taskManagerProvider, resourceProvider, ioProvider, uiProvider, telemetryProvider);
    }

    public static ShadowDeliveryQueueViewModel newInstance(DepotQueueInfoProvider depotQueueInfoProvider, TaskManager taskManager, ResourceProvider resourceProvider, Scheduler ioScheduler, Scheduler uiScheduler, ShadowDeliveryQueueTelemetry telemetry) {
        // Both scheduler arguments are of type Scheduler, so only their position tells them apart.
        // get() fetches ioProvider before uiProvider, matching newInstance's parameters, and
        // newInstance passes uiScheduler first and ioScheduler second to the view model
        // constructor.
        return new ShadowDeliveryQueueViewModel(depotQueueInfoProvider, taskManager, resourceProvider, uiScheduler, ioScheduler, telemetry);
    }

    @Override
    public ShadowDeliveryQueueViewModel get() {
        return newInstance(this.depotQueueInfoProvider.get(), this.taskManagerProvider.get(), this.resourceProvider.get(), this.ioProvider.get(), this.uiProvider.get(), this.telemetryProvider.get());
    }
}
