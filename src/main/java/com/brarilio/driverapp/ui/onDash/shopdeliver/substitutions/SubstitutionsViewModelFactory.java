package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Each get() call builds a new PickItemSubstitutionsViewModel from the eight held dependencies.
 * Nothing is cached in this class.
 */
public final class SubstitutionsViewModelFactory implements k.a.a {
    private final k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

    private final k.a.a<ShopDeliveryTelemetry> telemetryProvider;

    private final k.a.a<ResourceProvider> resourceProviderProvider;

    /**
     * dispatcherProvider and ioDispatcherProvider have the same type, so the compiler cannot catch
     * a swap. Their order must match the view model's constructor.
     */
    private final k.a.a<d0> dispatcherProvider;

    private final k.a.a<d0> ioDispatcherProvider;

    private final k.a.a<PickItemMapper> pickItemMapperProvider;

    private final k.a.a<TaskManager> taskManagerProvider;

    private final k.a.a<ShopDeliverContactViewModel> contactViewModelProvider;

    /**
     * Only stores the dependencies. None of them is asked for a value until get() runs.
     */
    public SubstitutionsViewModelFactory(k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
            k.a.a<ShopDeliveryTelemetry> telemetryProvider, k.a.a<ResourceProvider> resourceProviderProvider,
            k.a.a<d0> dispatcherProvider, k.a.a<d0> ioDispatcherProvider,
            k.a.a<PickItemMapper> pickItemMapperProvider, k.a.a<TaskManager> taskManagerProvider,
            k.a.a<ShopDeliverContactViewModel> contactViewModelProvider) {
        this.shopDeliveryUseCasesProvider = shopDeliveryUseCasesProvider;
        this.telemetryProvider = telemetryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.pickItemMapperProvider = pickItemMapperProvider;
        this.taskManagerProvider = taskManagerProvider;
        this.contactViewModelProvider = contactViewModelProvider;
    }

    /**
     * Same as the constructor. It is kept as a static entry point.
     */
    public static SubstitutionsViewModelFactory create(k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
            k.a.a<ShopDeliveryTelemetry> telemetryProvider, k.a.a<ResourceProvider> resourceProviderProvider,
            k.a.a<d0> dispatcherProvider, k.a.a<d0> ioDispatcherProvider,
            k.a.a<PickItemMapper> pickItemMapperProvider, k.a.a<TaskManager> taskManagerProvider,
            k.a.a<ShopDeliverContactViewModel> contactViewModelProvider) {
        return new SubstitutionsViewModelFactory(shopDeliveryUseCasesProvider, telemetryProvider, resourceProviderProvider,
                dispatcherProvider, ioDispatcherProvider, pickItemMapperProvider, taskManagerProvider, contactViewModelProvider);
    }

    /**
     * Arguments pass straight through in constructor order, with dispatcher before ioDispatcher. A
     * swap of the two d0 values still compiles.
     */
    public static PickItemSubstitutionsViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases,
            ShopDeliveryTelemetry telemetry, ResourceProvider resourceProvider, d0 dispatcher,
            d0 ioDispatcher, PickItemMapper pickItemMapper, TaskManager taskManager,
            ShopDeliverContactViewModel contactViewModel) {
        return new PickItemSubstitutionsViewModel(shopDeliveryUseCases, telemetry, resourceProvider, dispatcher,
                ioDispatcher, pickItemMapper, taskManager, contactViewModel);
    }

    /**
     * Calls get() on every dependency each time, in the constructor's order. A new view model
     * comes back on every call.
     */
    @Override
    public PickItemSubstitutionsViewModel get() {
        return newInstance(shopDeliveryUseCasesProvider.get(), telemetryProvider.get(), resourceProviderProvider.get(),
                dispatcherProvider.get(), ioDispatcherProvider.get(), pickItemMapperProvider.get(),
                taskManagerProvider.get(), contactViewModelProvider.get());
    }
}
