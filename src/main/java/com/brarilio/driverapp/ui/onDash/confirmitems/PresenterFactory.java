/*
 * Supplies ConfirmItemsOOSViewModel instances from four providers: use cases, a PickItemMapper,
 * telemetry and a Scheduler. get() pulls one value from each provider and delegates to the static
 * createPresenter, which only calls the view model constructor. providePresenter is a static
 * wrapper around the constructor that stores the providers. Callers that already hold concrete
 * dependencies can call createPresenter directly and skip the providers.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Each get() builds a new ConfirmItemsOOSViewModel, and nothing is cached between calls.
 */
public final class PresenterFactory implements Provider {
  private final Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

  private final Provider<PickItemMapper> pickItemMapperProvider;

  private final Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PresenterFactory(Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<PickItemMapper> pickItemMapperProvider,
      Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.shopDeliveryUseCasesProvider = shopDeliveryUseCasesProvider;
    this.pickItemMapperProvider = pickItemMapperProvider;
    this.shopDeliveryTelemetryProvider = shopDeliveryTelemetryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Despite its name, this returns the factory and not a view model; the providers are stored, and
   * none is called until get().
   */
  public static PresenterFactory providePresenter(
      Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<PickItemMapper> pickItemMapperProvider,
      Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new PresenterFactory(shopDeliveryUseCasesProvider, pickItemMapperProvider, shopDeliveryTelemetryProvider, schedulerProvider);
  }

  /**
   * Does no checks on its arguments and passes them to the constructor in the order they arrive.
   */
  public static ConfirmItemsOOSViewModel createPresenter(
      ShopDeliveryUseCases shopDeliveryUseCases, PickItemMapper pickItemMapper,
      ShopDeliveryTelemetry shopDeliveryTelemetry, Scheduler scheduler) {
    return new ConfirmItemsOOSViewModel(shopDeliveryUseCases, pickItemMapper, shopDeliveryTelemetry, scheduler);
  }

  @Override
  public ConfirmItemsOOSViewModel get() {
    // Every call reads each provider again, left to right, in the order the
    // ConfirmItemsOOSViewModel constructor takes them.
    return createPresenter(shopDeliveryUseCasesProvider.get(), pickItemMapperProvider.get(), shopDeliveryTelemetryProvider.get(), schedulerProvider.get());
  }
}
