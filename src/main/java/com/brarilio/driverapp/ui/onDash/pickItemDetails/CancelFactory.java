/*
 * Creates PickItemDetailsViewModel instances for injection from nine dependencies. Each dependency
 * is held as a javax.inject provider; get resolves all nine at call time and passes them in
 * constructor order to newInstance, which builds the view model, while create is a static wrapper
 * around the constructor. One dependency is itself a view model, ShopDeliverContactViewModel, and
 * RefundPresenterFactory implements Provider of that type, so it can fill that slot.
 */
package com.brarilio.driverapp.ui.onDash.pickItemDetails;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class CancelFactory implements Provider<PickItemDetailsViewModel> {

    /**
     * Several names do not match the provided types: orderRepositoryProvider yields a
     * ResourceProvider, itemStatusPresenterProvider a PickItemMapper, configProvider telemetry,
     * telemetryProvider a DasherExperimentHelper, pickupProvider a TaskManager,
     * itemManagerProvider a DasherStateManager, refundPresenterProvider a
     * ShopDeliverContactViewModel.
     */
    private final Provider<ShopDeliveryUseCases> orderManagerProvider;
    private final Provider<ResourceProvider> orderRepositoryProvider;
    /**
     * Can be supplied by ItemStatusFactory, which implements Provider of PickItemMapper and builds
     * a new mapper each time.
     */
    private final Provider<PickItemMapper> itemStatusPresenterProvider;
    private final Provider<Scheduler> dispatcherProvider;
    private final Provider<ShopDeliveryTelemetry> configProvider;
    private final Provider<DasherExperimentHelper> telemetryProvider;
    private final Provider<TaskManager> pickupProvider;
    private final Provider<DasherStateManager> itemManagerProvider;
    /**
     * If RefundPresenterFactory is wired here, each details view model gets its own new contact
     * view model, since that factory's get constructs one per call.
     */
    private final Provider<ShopDeliverContactViewModel> refundPresenterProvider;

    /**
     * Parameter order equals field order and newInstance's order; adding a dependency means
     * updating the fields, this constructor, create, newInstance and get together.
     */
    public CancelFactory(Provider<ShopDeliveryUseCases> orderManagerProvider, Provider<ResourceProvider> orderRepositoryProvider, Provider<PickItemMapper> itemStatusPresenterProvider, Provider<Scheduler> dispatcherProvider, Provider<ShopDeliveryTelemetry> configProvider, Provider<DasherExperimentHelper> telemetryProvider, Provider<TaskManager> pickupProvider, Provider<DasherStateManager> itemManagerProvider, Provider<ShopDeliverContactViewModel> refundPresenterProvider) {
        this.orderManagerProvider = orderManagerProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.itemStatusPresenterProvider = itemStatusPresenterProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
        this.telemetryProvider = telemetryProvider;
        this.pickupProvider = pickupProvider;
        this.itemManagerProvider = itemManagerProvider;
        this.refundPresenterProvider = refundPresenterProvider;
    }

    public static CancelFactory create(Provider<ShopDeliveryUseCases> orderManagerProvider, Provider<ResourceProvider> orderRepositoryProvider, Provider<PickItemMapper> itemStatusPresenterProvider, Provider<Scheduler> dispatcherProvider, Provider<ShopDeliveryTelemetry> configProvider, Provider<DasherExperimentHelper> telemetryProvider, Provider<TaskManager> pickupProvider, Provider<DasherStateManager> itemManagerProvider, Provider<ShopDeliverContactViewModel> refundPresenterProvider) {
        return new CancelFactory(orderManagerProvider, orderRepositoryProvider, itemStatusPresenterProvider, dispatcherProvider, configProvider, telemetryProvider, pickupProvider, itemManagerProvider, refundPresenterProvider);
    }

    public static PickItemDetailsViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, ResourceProvider resourceProvider, PickItemMapper pickItemMapper, Scheduler scheduler, ShopDeliveryTelemetry shopDeliveryTelemetry, DasherExperimentHelper dasherExperimentHelper, TaskManager taskManager, DasherStateManager dasherStateManager, ShopDeliverContactViewModel shopDeliverContactViewModel) {
        PickItemDetailsViewModel pickItemDetailsViewModel = new PickItemDetailsViewModel(shopDeliveryUseCases, resourceProvider, pickItemMapper, scheduler, shopDeliveryTelemetry, dasherExperimentHelper, taskManager, dasherStateManager, shopDeliverContactViewModel);
        return pickItemDetailsViewModel;
    }

    @Override
    public PickItemDetailsViewModel get() {
        // Each provider is resolved in argument order, and a new view model is built per call.
        return newInstance(this.orderManagerProvider.get(), this.orderRepositoryProvider.get(), this.itemStatusPresenterProvider.get(), this.dispatcherProvider.get(), this.configProvider.get(), this.telemetryProvider.get(), this.pickupProvider.get(), this.itemManagerProvider.get(), this.refundPresenterProvider.get());
    }
}
