/*
 * Builds DxWaitSurveyViewModelDelegate objects on demand. Four javax.inject.Provider handles are
 * stored when the factory is constructed, and each get() call pulls one value from each and passes
 * them to newInstance, which calls the delegate's constructor. create and the public constructor
 * are two equal ways to obtain the factory. newInstance can also be called on its own when the
 * four dependencies are already built.
 */
package com.brarilio.driverapp.ui.onDash.pickup.survey;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PickupFactory implements Provider {
    private final Provider<TaskManager> orderProvider;

    private final Provider<DasherStateManager> cartProvider;

    private final Provider<ResourceProvider> sessionProvider;

    private final Provider<Scheduler> schedulerProvider;

    public PickupFactory(
            Provider<TaskManager> orderProvider,
            Provider<DasherStateManager> cartProvider,
            Provider<ResourceProvider> sessionProvider,
            Provider<Scheduler> schedulerProvider) {
        this.orderProvider = orderProvider;
        this.cartProvider = cartProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static PickupFactory create(
            Provider<TaskManager> orderProvider,
            Provider<DasherStateManager> cartProvider,
            Provider<ResourceProvider> sessionProvider,
            Provider<Scheduler> schedulerProvider) {
        return new PickupFactory(orderProvider, cartProvider, sessionProvider, schedulerProvider);
    }

    public static DxWaitSurveyViewModelDelegate newInstance(
            TaskManager taskManager, DasherStateManager dasherStateManager, ResourceProvider resourceProvider, Scheduler scheduler) {
        return new DxWaitSurveyViewModelDelegate(
                taskManager, dasherStateManager, resourceProvider, scheduler);
    }

    /**
     * Java evaluates arguments left to right, so the four providers are queried in field order on
     * every call. Nothing is cached here, so each call returns a new delegate, and whether two
     * delegates share dependencies depends only on what those providers return.
     */
    @Override
    public DxWaitSurveyViewModelDelegate get() {
        return newInstance(
                orderProvider.get(), cartProvider.get(), sessionProvider.get(), schedulerProvider.get());
    }
}
