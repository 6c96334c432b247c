/*
 * Provider that builds a bank details presenter by taking a repository from servicesProvider and
 * passing it to the module's createPresenter.
 */
package com.brarilio.driverapp.ui.directDeposit.l;

import com.brarilio.driverapp.delivery.OrderRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating {@link BankDetailsPresenter} instances.
 */
public final class BankDetailsPresenterFactory implements Provider<BankDetailsPresenter> {
  private final BankDetailsModule module;

  private final Provider<OrderRepository> servicesProvider;

  public BankDetailsPresenterFactory(
      BankDetailsModule module, Provider<OrderRepository> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  public static BankDetailsPresenterFactory create(
      BankDetailsModule module, Provider<OrderRepository> servicesProvider) {
    return new BankDetailsPresenterFactory(module, servicesProvider);
  }

  public static BankDetailsPresenter providePresenter(
      BankDetailsModule instance, OrderRepository services) {
    BankDetailsPresenter presenter = instance.createPresenter(services);
    // A null from createPresenter fails here with a NullPointerException and never reaches the
    // fragment.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public BankDetailsPresenter get() {
    // Each call queries servicesProvider again and builds a new presenter. Reuse comes only from a
    // caller that wraps this provider, as BankDetailsComponent does with DoubleCheck.
    return providePresenter(module, servicesProvider.get());
  }
}
