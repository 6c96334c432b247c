/*
 * Builds PickItemListViewModel instances from eight providers, including a TaskManager, a
 * ShopDeliverContactViewModel and two separate Scheduler providers. The constructor and
 * createPresenterFactory only store the providers. get() resolves each one once and forwards the
 * values to providePresenterInstance, whose parameter order matches the view model constructor.
 * Wiring stays in the providers, while construction stays in one static method that also works
 * without them.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PresenterFactoryExtended implements Provider {
  private final Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

  private final Provider<PickItemMapper> pickItemMapperProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<ShopDeliverContactViewModel> contactViewModelProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Both schedulers share the type Scheduler, so the compiler cannot catch them being swapped;
   * ioSchedulerProvider must come before mainSchedulerProvider in every call in this class.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;

  public PresenterFactoryExtended(Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<PickItemMapper> pickItemMapperProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<ShopDeliverContactViewModel> contactViewModelProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider) {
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
   * Returns a new factory on each call and keeps the argument order of the constructor, including
   * io before main for the schedulers.
   */
  public static PresenterFactoryExtended createPresenterFactory(
      Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<PickItemMapper> pickItemMapperProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<ShopDeliverContactViewModel> contactViewModelProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider) {
    return new PresenterFactoryExtended(shopDeliveryUseCasesProvider, pickItemMapperProvider, taskManagerProvider, contactViewModelProvider, resourceProviderProvider, ioSchedulerProvider, mainSchedulerProvider, shopDeliveryTelemetryProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller can build the view model without providers;
   * the contact view model passed in becomes a constructor argument of the new list view model.
   */
  public static PickItemListViewModel providePresenterInstance(
      ShopDeliveryUseCases shopDeliveryUseCases,
      PickItemMapper pickItemMapper,
      TaskManager taskManager,
      ShopDeliverContactViewModel contactViewModel,
      ResourceProvider resourceProvider,
      Scheduler ioScheduler,
      Scheduler mainScheduler,
      ShopDeliveryTelemetry shopDeliveryTelemetry) {
    return new PickItemListViewModel(shopDeliveryUseCases, pickItemMapper, taskManager, contactViewModel, resourceProvider, ioScheduler, mainScheduler, shopDeliveryTelemetry);
  }

  @Override
  public PickItemListViewModel get() {
    return providePresenterInstance(shopDeliveryUseCasesProvider.get(), pickItemMapperProvider.get(), taskManagerProvider.get(), contactViewModelProvider.get(), resourceProviderProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), shopDeliveryTelemetryProvider.get());
  }
}
