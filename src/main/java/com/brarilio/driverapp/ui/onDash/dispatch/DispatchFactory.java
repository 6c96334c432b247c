package com.brarilio.driverapp.ui.onDash.dispatch;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;

import j.c.d0;

/**
 * Each get() builds a new EnterItemWeightViewModel, and no instance is reused.
 */
public final class DispatchFactory implements k.a.a {
  private final k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

  private final k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;

  private final k.a.a<PickItemMapper> pickItemMapperProvider;

  private final k.a.a<d0> schedulerProvider;

  /**
   * Here telemetry comes before the mapper, unlike PresenterFactory. The types differ, so a mix-up
   * is a compile error.
   */
  public DispatchFactory(k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      k.a.a<PickItemMapper> pickItemMapperProvider,
      k.a.a<d0> schedulerProvider) {
    this.shopDeliveryUseCasesProvider = shopDeliveryUseCasesProvider;
    this.shopDeliveryTelemetryProvider = shopDeliveryTelemetryProvider;
    this.pickItemMapperProvider = pickItemMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DispatchFactory createDispatch(
      k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      k.a.a<PickItemMapper> pickItemMapperProvider,
      k.a.a<d0> schedulerProvider) {
    return new DispatchFactory(shopDeliveryUseCasesProvider, shopDeliveryTelemetryProvider, pickItemMapperProvider, schedulerProvider);
  }

  public static EnterItemWeightViewModel provideDispatch(
      ShopDeliveryUseCases shopDeliveryUseCases, ShopDeliveryTelemetry shopDeliveryTelemetry,
      PickItemMapper pickItemMapper, d0 scheduler) {
    return new EnterItemWeightViewModel(shopDeliveryUseCases, shopDeliveryTelemetry, pickItemMapper, scheduler);
  }

  @Override
  public EnterItemWeightViewModel get() {
    // Providers are read left to right on every call, matching the EnterItemWeightViewModel
    // constructor's argument order.
    return provideDispatch(shopDeliveryUseCasesProvider.get(), shopDeliveryTelemetryProvider.get(), pickItemMapperProvider.get(), schedulerProvider.get());
  }
}
