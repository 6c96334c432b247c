package com.brarilio.driverapp.ui.onDash.queue;

import com.brarilio.driverapp.core.telemetry.ShadowDeliveryQueueTelemetry;
import com.brarilio.driverapp.delivery.DepotQueueInfoProvider;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

import k.a.a;

public final class OffersFactory implements a {
    private final a<DepotQueueInfoProvider> depotQueueInfoProvider;
    private final a<d0> ioProvider;
    private final a<ShadowDeliveryQueueTelemetry> telemetryProvider;
    private final a<ResourceProvider> resourceProvider;
    private final a<d0> uiProvider;
    private final a<TaskManager> taskManagerProvider;

    /**
     * ioProvider and uiProvider share the type a<d0>, so swapping them still compiles but trades
     * the two d0 arguments. create, newInstance and get follow this same argument order.
     */
    public OffersFactory(a<DepotQueueInfoProvider> depotQueueInfoProvider, a<TaskManager> taskManagerProvider, a<ResourceProvider> resourceProvider, a<d0> ioProvider, a<d0> uiProvider, a<ShadowDeliveryQueueTelemetry> telemetryProvider) {
        this.depotQueueInfoProvider = depotQueueInfoProvider;
        this.taskManagerProvider = taskManagerProvider;
        this.resourceProvider = resourceProvider;
        this.ioProvider = ioProvider;
        this.uiProvider = uiProvider;
        this.telemetryProvider = telemetryProvider;
    }

    public static OffersFactory create(a<DepotQueueInfoProvider> depotQueueInfoProvider, a<TaskManager> taskManagerProvider, a<ResourceProvider> resourceProvider, a<d0> ioProvider, a<d0> uiProvider, a<ShadowDeliveryQueueTelemetry> telemetryProvider) {
        return new OffersFactory(depotQueueInfoProvider, taskManagerProvider, resourceProvider, ioProvider, uiProvider, telemetryProvider);
    }

    public static ShadowDeliveryQueueViewModel newInstance(DepotQueueInfoProvider depotQueueInfoProvider, TaskManager taskManager, ResourceProvider resourceProvider, d0 ioScheduler, d0 uiScheduler, ShadowDeliveryQueueTelemetry telemetry) {
        return new ShadowDeliveryQueueViewModel(depotQueueInfoProvider, taskManager, resourceProvider, ioScheduler, uiScheduler, telemetry);
    }

    @Override
    public ShadowDeliveryQueueViewModel get() {
        // ioProvider feeds ioScheduler and uiProvider feeds uiScheduler, fourth and fifth.
        return newInstance(this.depotQueueInfoProvider.get(), this.taskManagerProvider.get(), this.resourceProvider.get(), this.ioProvider.get(), this.uiProvider.get(), this.telemetryProvider.get());
    }
}
