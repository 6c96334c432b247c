package com.brarilio.driverapp.ui.directDeposit.l;

import com.brarilio.driverapp.delivery.OrderRepository;

import h.b.b;

import k.a.a;

/**
 * Factory for creating {@link BankDetailsPresenter} instances.
 */
public final class BankDetailsPresenterFactory implements a<BankDetailsPresenter> {
  private final BankDetailsModule module;

  private final a<OrderRepository> servicesProvider;

  public BankDetailsPresenterFactory(
      BankDetailsModule module, a<OrderRepository> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  public static BankDetailsPresenterFactory create(
      BankDetailsModule module, a<OrderRepository> servicesProvider) {
    return new BankDetailsPresenterFactory(module, servicesProvider);
  }

  public static BankDetailsPresenter providePresenter(
      BankDetailsModule instance, OrderRepository services) {
    BankDetailsPresenter presenter = instance.createPresenter(services);
    b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public BankDetailsPresenter get() {
    return providePresenter(module, servicesProvider.get());
  }
}
