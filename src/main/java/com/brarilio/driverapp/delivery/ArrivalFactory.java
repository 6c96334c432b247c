/*
 * Builds WalletTokenProvisioner objects for dependency injection. The four providers given to the
 * constructor are kept unchanged, and each get() call asks every provider for one value and passes
 * the values, in a fixed order, to the static newInstance, which calls the WalletTokenProvisioner
 * constructor.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.TapAndPayManager;
import com.brarilio.driverapp.delivery2.DashboardViewModel;
import com.brarilio.driverapp.delivery2.VirtualRedCardRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ArrivalFactory implements Provider {
  private final Provider<VirtualRedCardRepository> virtualRedCardRepositoryProvider;

  private final Provider<DashboardViewModel> dashboardViewModelProvider;

  private final Provider<TapAndPayManager> tapAndPayManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ArrivalFactory(Provider<VirtualRedCardRepository> virtualRedCardRepositoryProvider,
      Provider<DashboardViewModel> dashboardViewModelProvider,
      Provider<TapAndPayManager> tapAndPayManagerProvider, Provider<Scheduler> schedulerProvider) {
    this.virtualRedCardRepositoryProvider = virtualRedCardRepositoryProvider;
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.tapAndPayManagerProvider = tapAndPayManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Builds a new WalletTokenProvisioner on every call. Whether the dependencies are shared between
   * calls depends on what each provider returns. Because the class implements the raw Provider,
   * this covariant return type is the only place the concrete result type shows.
   */
  @Override
  public WalletTokenProvisioner get() {
    return newInstance(virtualRedCardRepositoryProvider.get(), dashboardViewModelProvider.get(), tapAndPayManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, so wiring code can obtain the factory without calling
   * new.
   */
  public static ArrivalFactory create(Provider<VirtualRedCardRepository> virtualRedCardRepositoryProvider,
      Provider<DashboardViewModel> dashboardViewModelProvider,
      Provider<TapAndPayManager> tapAndPayManagerProvider, Provider<Scheduler> schedulerProvider) {
    return new ArrivalFactory(virtualRedCardRepositoryProvider, dashboardViewModelProvider, tapAndPayManagerProvider, schedulerProvider);
  }

  /**
   * Builds the object from values already resolved, with no providers involved. Parameters are
   * forwarded positionally to the WalletTokenProvisioner constructor, so reordering them changes
   * which value fills which constructor slot.
   */
  public static WalletTokenProvisioner newInstance(
      VirtualRedCardRepository virtualRedCardRepository, DashboardViewModel dashboardViewModel,
      TapAndPayManager tapAndPayManager, Scheduler scheduler) {
    return new WalletTokenProvisioner(virtualRedCardRepository, dashboardViewModel, tapAndPayManager, scheduler);
  }
}
