package com.brarilio.driverapp.ui.onDash.pickup.survey;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Builds a new DxWaitSurveyViewModelDelegate on every get(). Nothing is cached here, so callers
 * that need one shared delegate must hold it themselves.
 */
public final class PickupFactory implements k.a.a {
    private final k.a.a<TaskManager> orderProvider;

    /**
     * Despite the names, orderProvider supplies TaskManager, cartProvider supplies
     * DasherStateManager and sessionProvider supplies ResourceProvider.
     */
    private final k.a.a<DasherStateManager> cartProvider;

    private final k.a.a<ResourceProvider> sessionProvider;

    private final k.a.a<d0> schedulerProvider;

    public PickupFactory(
            k.a.a<TaskManager> orderProvider,
            k.a.a<DasherStateManager> cartProvider,
            k.a.a<ResourceProvider> sessionProvider,
            k.a.a<d0> schedulerProvider) {
        this.orderProvider = orderProvider;
        this.cartProvider = cartProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static PickupFactory create(
            k.a.a<TaskManager> orderProvider,
            k.a.a<DasherStateManager> cartProvider,
            k.a.a<ResourceProvider> sessionProvider,
            k.a.a<d0> schedulerProvider) {
        return new PickupFactory(orderProvider, cartProvider, sessionProvider, schedulerProvider);
    }

    /**
     * Argument order must match the delegate's constructor: task manager, dasher state manager,
     * resources, then the d0 value.
     */
    public static DxWaitSurveyViewModelDelegate newInstance(
            TaskManager taskManager, DasherStateManager dasherStateManager, ResourceProvider resourceProvider, d0 scheduler) {
        return new DxWaitSurveyViewModelDelegate(
                taskManager, dasherStateManager, resourceProvider, scheduler);
    }

    @Override
    public DxWaitSurveyViewModelDelegate get() {
        // Each supplier's get() runs at call time, left to right, so dependencies are resolved per
        // delegate rather than once at construction.
        return newInstance(
                orderProvider.get(), cartProvider.get(), sessionProvider.get(), schedulerProvider.get());
    }
}
