package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.TapAndPayManager;
import com.brarilio.driverapp.delivery2.DashboardViewModel;
import com.brarilio.driverapp.delivery2.VirtualRedCardRepository;

import j.c.d0;

import k.a.a;

/**
 * Builds a WalletTokenProvisioner. Each get() creates a new instance from the current values of
 * all four providers.
 */
public final class ArrivalFactory implements a {
  private final a<VirtualRedCardRepository> virtualRedCardRepositoryProvider;

  private final a<DashboardViewModel> dashboardViewModelProvider;

  private final a<TapAndPayManager> tapAndPayManagerProvider;

  private final a<d0> schedulerProvider;

  public ArrivalFactory(a<VirtualRedCardRepository> virtualRedCardRepositoryProvider,
      a<DashboardViewModel> dashboardViewModelProvider,
      a<TapAndPayManager> tapAndPayManagerProvider, a<d0> schedulerProvider) {
    this.virtualRedCardRepositoryProvider = virtualRedCardRepositoryProvider;
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.tapAndPayManagerProvider = tapAndPayManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WalletTokenProvisioner get() {
    return newInstance(virtualRedCardRepositoryProvider.get(), dashboardViewModelProvider.get(), tapAndPayManagerProvider.get(), schedulerProvider.get());
  }

  public static ArrivalFactory create(a<VirtualRedCardRepository> virtualRedCardRepositoryProvider,
      a<DashboardViewModel> dashboardViewModelProvider,
      a<TapAndPayManager> tapAndPayManagerProvider, a<d0> schedulerProvider) {
    return new ArrivalFactory(virtualRedCardRepositoryProvider, dashboardViewModelProvider, tapAndPayManagerProvider, schedulerProvider);
  }

  /**
   * Builds from ready dependencies, in the same order that get() resolves them.
   */
  public static WalletTokenProvisioner newInstance(
      VirtualRedCardRepository virtualRedCardRepository, DashboardViewModel dashboardViewModel,
      TapAndPayManager tapAndPayManager, d0 scheduler) {
    return new WalletTokenProvisioner(virtualRedCardRepository, dashboardViewModel, tapAndPayManager, scheduler);
  }
}
