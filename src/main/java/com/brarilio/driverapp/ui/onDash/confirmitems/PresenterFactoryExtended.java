package com.brarilio.driverapp.ui.onDash.confirmitems;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Each get() builds a new PickItemListViewModel and reads all eight providers again.
 */
public final class PresenterFactoryExtended implements k.a.a {
  private final k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

  private final k.a.a<PickItemMapper> pickItemMapperProvider;

  private final k.a.a<TaskManager> taskManagerProvider;

  private final k.a.a<ShopDeliverContactViewModel> contactViewModelProvider;

  private final k.a.a<ResourceProvider> resourceProviderProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider are both typed d0. Swapping them anywhere in
   * this class still compiles, so keep the io-then-main order in every signature and call.
   */
  private final k.a.a<d0> ioSchedulerProvider;

  private final k.a.a<d0> mainSchedulerProvider;

  private final k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;

  public PresenterFactoryExtended(k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<PickItemMapper> pickItemMapperProvider,
      k.a.a<TaskManager> taskManagerProvider,
      k.a.a<ShopDeliverContactViewModel> contactViewModelProvider,
      k.a.a<ResourceProvider> resourceProviderProvider, k.a.a<d0> ioSchedulerProvider,
      k.a.a<d0> mainSchedulerProvider,
      k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider) {
    this.shopDeliveryUseCasesProvider = shopDeliveryUseCasesProvider;
    this.pickItemMapperProvider = pickItemMapperProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.contactViewModelProvider = contactViewModelProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.shopDeliveryTelemetryProvider = shopDeliveryTelemetryProvider;
  }

  /**
   * Static counterpart of the constructor, with arguments in exactly the same order.
   */
  public static PresenterFactoryExtended createPresenterFactory(
      k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<PickItemMapper> pickItemMapperProvider,
      k.a.a<TaskManager> taskManagerProvider,
      k.a.a<ShopDeliverContactViewModel> contactViewModelProvider,
      k.a.a<ResourceProvider> resourceProviderProvider, k.a.a<d0> ioSchedulerProvider,
      k.a.a<d0> mainSchedulerProvider,
      k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider) {
    return new PresenterFactoryExtended(shopDeliveryUseCasesProvider, pickItemMapperProvider, taskManagerProvider, contactViewModelProvider, resourceProviderProvider, ioSchedulerProvider, mainSchedulerProvider, shopDeliveryTelemetryProvider);
  }

  /**
   * Passes straight through to the PickItemListViewModel constructor, so it can be called with
   * hand-built arguments and no providers.
   */
  public static PickItemListViewModel providePresenterInstance(
      ShopDeliveryUseCases shopDeliveryUseCases,
      PickItemMapper pickItemMapper,
      TaskManager taskManager,
      ShopDeliverContactViewModel contactViewModel,
      ResourceProvider resourceProvider,
      d0 ioScheduler,
      d0 mainScheduler,
      ShopDeliveryTelemetry shopDeliveryTelemetry) {
    return new PickItemListViewModel(shopDeliveryUseCases, pickItemMapper, taskManager, contactViewModel, resourceProvider, ioScheduler, mainScheduler, shopDeliveryTelemetry);
  }

  @Override
  public PickItemListViewModel get() {
    // Providers are read left to right on each call. A null provider fails here, not at
    // construction.
    return providePresenterInstance(shopDeliveryUseCasesProvider.get(), pickItemMapperProvider.get(), taskManagerProvider.get(), contactViewModelProvider.get(), resourceProviderProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), shopDeliveryTelemetryProvider.get());
  }
}
