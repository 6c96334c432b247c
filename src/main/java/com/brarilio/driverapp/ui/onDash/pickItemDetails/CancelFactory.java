package com.brarilio.driverapp.ui.onDash.pickItemDetails;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;
import k.a.a;

/**
 * Widest graph in this set: nine sources, all read on each get(), so every
 * PickItemDetailsViewModel receives whatever those sources return at that moment. Nothing is
 * cached here.
 */
public final class CancelFactory implements a<PickItemDetailsViewModel> {

    private final a<ShopDeliveryUseCases> orderManagerProvider;
    private final a<ResourceProvider> orderRepositoryProvider;
    /**
     * itemStatusPresenterProvider supplies PickItemMapper and refundPresenterProvider supplies
     * ShopDeliverContactViewModel, the types that ItemStatusFactory and RefundPresenterFactory
     * build.
     */
    private final a<PickItemMapper> itemStatusPresenterProvider;
    private final a<d0> dispatcherProvider;
    private final a<ShopDeliveryTelemetry> configProvider;
    /**
     * telemetryProvider holds the DasherExperimentHelper source and itemManagerProvider the
     * DasherStateManager source; configProvider, not telemetryProvider, carries
     * ShopDeliveryTelemetry.
     */
    private final a<DasherExperimentHelper> telemetryProvider;
    private final a<TaskManager> pickupProvider;
    private final a<DasherStateManager> itemManagerProvider;
    private final a<ShopDeliverContactViewModel> refundPresenterProvider;

    public CancelFactory(a<ShopDeliveryUseCases> orderManagerProvider, a<ResourceProvider> orderRepositoryProvider, a<PickItemMapper> itemStatusPresenterProvider, a<d0> dispatcherProvider, a<ShopDeliveryTelemetry> configProvider, a<DasherExperimentHelper> telemetryProvider, a<TaskManager> pickupProvider, a<DasherStateManager> itemManagerProvider, a<ShopDeliverContactViewModel> refundPresenterProvider) {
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

    public static CancelFactory create(a<ShopDeliveryUseCases> orderManagerProvider, a<ResourceProvider> orderRepositoryProvider, a<PickItemMapper> itemStatusPresenterProvider, a<d0> dispatcherProvider, a<ShopDeliveryTelemetry> configProvider, a<DasherExperimentHelper> telemetryProvider, a<TaskManager> pickupProvider, a<DasherStateManager> itemManagerProvider, a<ShopDeliverContactViewModel> refundPresenterProvider) {
        return new CancelFactory(orderManagerProvider, orderRepositoryProvider, itemStatusPresenterProvider, dispatcherProvider, configProvider, telemetryProvider, pickupProvider, itemManagerProvider, refundPresenterProvider);
    }

    /**
     * All nine parameter types are distinct, so passing two arguments in swapped positions fails
     * to compile rather than miswiring.
     */
    public static PickItemDetailsViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, ResourceProvider resourceProvider, PickItemMapper pickItemMapper, d0 scheduler, ShopDeliveryTelemetry shopDeliveryTelemetry, DasherExperimentHelper dasherExperimentHelper, TaskManager taskManager, DasherStateManager dasherStateManager, ShopDeliverContactViewModel shopDeliverContactViewModel) {
        PickItemDetailsViewModel pickItemDetailsViewModel = new PickItemDetailsViewModel(shopDeliveryUseCases, resourceProvider, pickItemMapper, scheduler, shopDeliveryTelemetry, dasherExperimentHelper, taskManager, dasherStateManager, shopDeliverContactViewModel);
        return pickItemDetailsViewModel;
    }

    @Override
    public PickItemDetailsViewModel get() {
        // Java evaluates arguments left to right, so the sources are asked in constructor order,
        // ShopDeliveryUseCases first.
        return newInstance(this.orderManagerProvider.get(), this.orderRepositoryProvider.get(), this.itemStatusPresenterProvider.get(), this.dispatcherProvider.get(), this.configProvider.get(), this.telemetryProvider.get(), this.pickupProvider.get(), this.itemManagerProvider.get(), this.refundPresenterProvider.get());
    }
}
