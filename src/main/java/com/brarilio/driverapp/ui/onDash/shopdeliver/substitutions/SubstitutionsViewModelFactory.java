/*
 * Builds PickItemSubstitutionsViewModel instances for dependency injection. The factory holds one
 * javax.inject Provider per constructor dependency. get() asks each provider for a value at call
 * time and hands the eight values to newInstance, which calls the view-model constructor. Nothing
 * is resolved when the factory itself is built, and each get() call yields a new view model.
 * create and newInstance are static entry points for callers holding providers or ready values
 * respectively.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so through that interface get() is seen as returning Object.
 */
public final class SubstitutionsViewModelFactory implements Provider {
    private final Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

    private final Provider<ShopDeliveryTelemetry> telemetryProvider;

    private final Provider<ResourceProvider> resourceProviderProvider;

    /**
     * Both dispatcher providers share the type Provider<Scheduler>, so the compiler cannot catch
     * them being swapped; the first becomes the view model's dispatcher, the second its
     * ioDispatcher.
     */
    private final Provider<Scheduler> dispatcherProvider;

    private final Provider<Scheduler> ioDispatcherProvider;

    private final Provider<PickItemMapper> pickItemMapperProvider;

    private final Provider<TaskManager> taskManagerProvider;

    private final Provider<ShopDeliverContactViewModel> contactViewModelProvider;

    public SubstitutionsViewModelFactory(Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
            Provider<ShopDeliveryTelemetry> telemetryProvider, Provider<ResourceProvider> resourceProviderProvider,
            Provider<Scheduler> dispatcherProvider, Provider<Scheduler> ioDispatcherProvider,
            Provider<PickItemMapper> pickItemMapperProvider, Provider<TaskManager> taskManagerProvider,
            Provider<ShopDeliverContactViewModel> contactViewModelProvider) {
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
     * Same as calling the constructor; the providers are stored, not queried.
     */
    public static SubstitutionsViewModelFactory create(Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
            Provider<ShopDeliveryTelemetry> telemetryProvider, Provider<ResourceProvider> resourceProviderProvider,
            Provider<Scheduler> dispatcherProvider, Provider<Scheduler> ioDispatcherProvider,
            Provider<PickItemMapper> pickItemMapperProvider, Provider<TaskManager> taskManagerProvider,
            Provider<ShopDeliverContactViewModel> contactViewModelProvider) {
        return new SubstitutionsViewModelFactory(shopDeliveryUseCasesProvider, telemetryProvider, resourceProviderProvider,
                dispatcherProvider, ioDispatcherProvider, pickItemMapperProvider, taskManagerProvider, contactViewModelProvider);
    }

    public static PickItemSubstitutionsViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases,
            ShopDeliveryTelemetry telemetry, ResourceProvider resourceProvider, Scheduler dispatcher,
            Scheduler ioDispatcher, PickItemMapper pickItemMapper, TaskManager taskManager,
            ShopDeliverContactViewModel contactViewModel) {
        return new PickItemSubstitutionsViewModel(shopDeliveryUseCases, telemetry, resourceProvider, dispatcher,
                ioDispatcher, pickItemMapper, taskManager, contactViewModel);
    }

    @Override
    public PickItemSubstitutionsViewModel get() {
        // Values are fetched in constructor-parameter order, so dispatcherProvider must stay
        // before ioDispatcherProvider to match newInstance's signature.
        return newInstance(shopDeliveryUseCasesProvider.get(), telemetryProvider.get(), resourceProviderProvider.get(),
                dispatcherProvider.get(), ioDispatcherProvider.get(), pickItemMapperProvider.get(),
                taskManagerProvider.get(), contactViewModelProvider.get());
    }
}
