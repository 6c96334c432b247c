/*
 * Creates WaitingForCancelViewModel objects from a ShopDeliveryUseCases provider and a Scheduler
 * provider. The constructor and createSummary only store the providers. get() reads each one per
 * call and passes the results to provideSummary, which constructs a new view model.
 */
package com.brarilio.driverapp.ui.onDash.cancel;

import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SummaryFactory implements Provider {
  private final Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SummaryFactory(Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<Scheduler> schedulerProvider) {
    this.shopDeliveryUseCasesProvider = shopDeliveryUseCasesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static SummaryFactory createSummary(
      Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SummaryFactory(shopDeliveryUseCasesProvider, schedulerProvider);
  }

  public static WaitingForCancelViewModel provideSummary(
      ShopDeliveryUseCases shopDeliveryUseCases, Scheduler scheduler) {
    return new WaitingForCancelViewModel(shopDeliveryUseCases, scheduler);
  }

  @Override
  public WaitingForCancelViewModel get() {
    return provideSummary(shopDeliveryUseCasesProvider.get(), schedulerProvider.get());
  }
}
