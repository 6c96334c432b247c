package com.brarilio.driverapp.ui.onDash.barcode2;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Each get() builds a new ScanBarcodeViewModel and reads all four providers again.
 */
public final class ScanFactory implements k.a.a {
  private final k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

  private final k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;

  private final k.a.a<d0> schedulerProvider;

  private final k.a.a<ResourceProvider> resourceProviderProvider;

  /**
   * Here the scheduler comes before the resource provider. All four types differ, so any
   * reordering mistake fails to compile.
   */
  public ScanFactory(k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      k.a.a<d0> schedulerProvider,
      k.a.a<ResourceProvider> resourceProviderProvider) {
    this.shopDeliveryUseCasesProvider = shopDeliveryUseCasesProvider;
    this.shopDeliveryTelemetryProvider = shopDeliveryTelemetryProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static ScanFactory createFactory(
      k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      k.a.a<d0> schedulerProvider, k.a.a<ResourceProvider> resourceProviderProvider) {
    return new ScanFactory(shopDeliveryUseCasesProvider, shopDeliveryTelemetryProvider, schedulerProvider, resourceProviderProvider);
  }

  public static ScanBarcodeViewModel provideScanner(ShopDeliveryUseCases shopDeliveryUseCases,
      ShopDeliveryTelemetry shopDeliveryTelemetry, d0 scheduler,
      ResourceProvider resourceProvider) {
    return new ScanBarcodeViewModel(shopDeliveryUseCases, shopDeliveryTelemetry, scheduler, resourceProvider);
  }

  @Override
  public ScanBarcodeViewModel get() {
    // Argument order mirrors the ScanBarcodeViewModel constructor, and a null provider throws
    // NullPointerException only here.
    return provideScanner(shopDeliveryUseCasesProvider.get(), shopDeliveryTelemetryProvider.get(), schedulerProvider.get(), resourceProviderProvider.get());
  }
}
