/*
 * Produces EnterItemWeightViewModel objects from providers of use cases, telemetry, a
 * PickItemMapper and a Scheduler. The providers are stored at construction, through the
 * constructor or createDispatch, and read only inside get(). get() passes one value from each to
 * provideDispatch to build the view model.
 */
package com.brarilio.driverapp.ui.onDash.dispatch;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DispatchFactory implements Provider {
  private final Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

  private final Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;

  private final Provider<PickItemMapper> pickItemMapperProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Telemetry comes before the mapper here, unlike in the confirmitems PresenterFactory, and
   * createDispatch, provideDispatch and the view model constructor all keep this order.
   */
  public DispatchFactory(Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      Provider<PickItemMapper> pickItemMapperProvider,
      Provider<Scheduler> schedulerProvider) {
    this.shopDeliveryUseCasesProvider = shopDeliveryUseCasesProvider;
    this.shopDeliveryTelemetryProvider = shopDeliveryTelemetryProvider;
    this.pickItemMapperProvider = pickItemMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DispatchFactory createDispatch(
      Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      Provider<PickItemMapper> pickItemMapperProvider,
      Provider<Scheduler> schedulerProvider) {
    return new DispatchFactory(shopDeliveryUseCasesProvider, shopDeliveryTelemetryProvider, pickItemMapperProvider, schedulerProvider);
  }

  public static EnterItemWeightViewModel provideDispatch(
      ShopDeliveryUseCases shopDeliveryUseCases, ShopDeliveryTelemetry shopDeliveryTelemetry,
      PickItemMapper pickItemMapper, Scheduler scheduler) {
    return new EnterItemWeightViewModel(shopDeliveryUseCases, shopDeliveryTelemetry, pickItemMapper, scheduler);
  }

  @Override
  public EnterItemWeightViewModel get() {
    return provideDispatch(shopDeliveryUseCasesProvider.get(), shopDeliveryTelemetryProvider.get(), pickItemMapperProvider.get(), schedulerProvider.get());
  }
}
