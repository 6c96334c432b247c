/*
 * Builds ScanBarcodeViewModel objects on demand from four javax.inject providers. The constructor
 * and createFactory only store the providers without calling them. get() resolves each provider
 * once and hands the results to provideScanner, which passes them straight to the view model
 * constructor. provideScanner can also be called directly when the dependencies are already at
 * hand.
 */
package com.brarilio.driverapp.ui.onDash.barcode2;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() narrows its return type to ScanBarcodeViewModel
 * through a covariant return.
 */
public final class ScanFactory implements Provider {
  private final Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

  private final Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public ScanFactory(Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.shopDeliveryUseCasesProvider = shopDeliveryUseCasesProvider;
    this.shopDeliveryTelemetryProvider = shopDeliveryTelemetryProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Static alternative to the constructor that returns a new factory on each call, so two calls
   * with the same providers give two distinct factory objects.
   */
  public static ScanFactory createFactory(
      Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      Provider<Scheduler> schedulerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new ScanFactory(shopDeliveryUseCasesProvider, shopDeliveryTelemetryProvider, schedulerProvider, resourceProviderProvider);
  }

  public static ScanBarcodeViewModel provideScanner(ShopDeliveryUseCases shopDeliveryUseCases,
      ShopDeliveryTelemetry shopDeliveryTelemetry, Scheduler scheduler,
      ResourceProvider resourceProvider) {
    return new ScanBarcodeViewModel(shopDeliveryUseCases, shopDeliveryTelemetry, scheduler, resourceProvider);
  }

  @Override
  public ScanBarcodeViewModel get() {
    return provideScanner(shopDeliveryUseCasesProvider.get(), shopDeliveryTelemetryProvider.get(), schedulerProvider.get(), resourceProviderProvider.get());
  }
}
