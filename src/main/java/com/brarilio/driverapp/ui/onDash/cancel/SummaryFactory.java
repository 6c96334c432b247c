package com.brarilio.driverapp.ui.onDash.cancel;

import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;

import j.c.d0;

/**
 * Each get() builds a new WaitingForCancelViewModel from just two providers.
 */
public final class SummaryFactory implements k.a.a {
  private final k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

  private final k.a.a<d0> schedulerProvider;

  public SummaryFactory(k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<d0> schedulerProvider) {
    this.shopDeliveryUseCasesProvider = shopDeliveryUseCasesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static SummaryFactory createSummary(
      k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<d0> schedulerProvider) {
    return new SummaryFactory(shopDeliveryUseCasesProvider, schedulerProvider);
  }

  public static WaitingForCancelViewModel provideSummary(
      ShopDeliveryUseCases shopDeliveryUseCases, d0 scheduler) {
    return new WaitingForCancelViewModel(shopDeliveryUseCases, scheduler);
  }

  @Override
  public WaitingForCancelViewModel get() {
    // Both providers are read on each call, so a null one throws NullPointerException here rather
    // than in the constructor.
    return provideSummary(shopDeliveryUseCasesProvider.get(), schedulerProvider.get());
  }
}
