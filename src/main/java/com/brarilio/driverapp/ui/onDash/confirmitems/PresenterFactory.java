package com.brarilio.driverapp.ui.onDash.confirmitems;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;

import j.c.d0;

/**
 * Each get() builds a new ConfirmItemsOosViewModel, and nothing is cached between calls.
 */
public final class PresenterFactory implements k.a.a {
  private final k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

  private final k.a.a<PickItemMapper> pickItemMapperProvider;

  private final k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;

  private final k.a.a<d0> schedulerProvider;

  /**
   * Providers are stored unread and unchecked, so a null provider only fails later, as a
   * NullPointerException in get().
   */
  public PresenterFactory(k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<PickItemMapper> pickItemMapperProvider,
      k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      k.a.a<d0> schedulerProvider) {
    this.shopDeliveryUseCasesProvider = shopDeliveryUseCasesProvider;
    this.pickItemMapperProvider = pickItemMapperProvider;
    this.shopDeliveryTelemetryProvider = shopDeliveryTelemetryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static counterpart of the constructor that takes the same four providers in the same order.
   */
  public static PresenterFactory providePresenter(
      k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<PickItemMapper> pickItemMapperProvider,
      k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      k.a.a<d0> schedulerProvider) {
    return new PresenterFactory(shopDeliveryUseCasesProvider, pickItemMapperProvider, shopDeliveryTelemetryProvider, schedulerProvider);
  }

  public static ConfirmItemsOosViewModel createPresenter(
      ShopDeliveryUseCases shopDeliveryUseCases, PickItemMapper pickItemMapper,
      ShopDeliveryTelemetry shopDeliveryTelemetry, d0 scheduler) {
    return new ConfirmItemsOosViewModel(shopDeliveryUseCases, pickItemMapper, shopDeliveryTelemetry, scheduler);
  }

  @Override
  public ConfirmItemsOosViewModel get() {
    // Every call reads each provider again, left to right, in the order the
    // ConfirmItemsOosViewModel constructor takes them.
    return createPresenter(shopDeliveryUseCasesProvider.get(), pickItemMapperProvider.get(), shopDeliveryTelemetryProvider.get(), schedulerProvider.get());
  }
}
