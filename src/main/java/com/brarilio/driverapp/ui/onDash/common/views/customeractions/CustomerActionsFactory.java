/*
 * Creates CustomerActionsViewModel objects from four providers: a ResourceProvider, a
 * DasherExperimentHelper, a DeliveryChatController and an RxJava Scheduler. get() takes one value
 * from each provider and passes them to newInstance, which constructs the view model, so each
 * get() returns a new view model.
 */
package com.brarilio.driverapp.ui.onDash.common.views.customeractions;

import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class CustomerActionsFactory implements Provider<CustomerActionsViewModel> {
    private final Provider<DeliveryChatController> deliveryChatControllerProvider;
    private final Provider<Scheduler> schedulerProvider;
    /**
     * Supplies the ResourceProvider, which is the first argument.
     */
    private final Provider<ResourceProvider> userManagerProvider;
    /**
     * Supplies the DasherExperimentHelper, which is the second argument.
     */
    private final Provider<DasherExperimentHelper> userProvider;

    /**
     * get(), create and newInstance all use this parameter order. The fields are named and
     * declared in a different order.
     */
    public CustomerActionsFactory(Provider<ResourceProvider> provider, Provider<DasherExperimentHelper> provider2, Provider<DeliveryChatController> provider3, Provider<Scheduler> provider4) {
        this.userManagerProvider = provider;
        this.userProvider = provider2;
        this.deliveryChatControllerProvider = provider3;
        this.schedulerProvider = provider4;
    }

    @Override
    public CustomerActionsViewModel get() {
        return newInstance(this.userManagerProvider.get(), this.userProvider.get(), this.deliveryChatControllerProvider.get(), this.schedulerProvider.get());
    }

    public static CustomerActionsFactory create(Provider<ResourceProvider> provider, Provider<DasherExperimentHelper> provider2, Provider<DeliveryChatController> provider3, Provider<Scheduler> provider4) {
        return new CustomerActionsFactory(provider, provider2, provider3, provider4);
    }

    public static CustomerActionsViewModel newInstance(ResourceProvider resourceProvider, DasherExperimentHelper dasherExperimentHelper, DeliveryChatController deliveryChatController, Scheduler scheduler) {
        return new CustomerActionsViewModel(resourceProvider, dasherExperimentHelper, deliveryChatController, scheduler);
    }
}
