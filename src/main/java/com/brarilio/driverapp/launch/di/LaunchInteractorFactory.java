/*
 * Creates an AuthStep from an AuthenticationManager, a DasherStateManager and an RxJava Scheduler.
 * It resolves the three providers on each get() and forwards the values through createInstance.
 */
package com.brarilio.driverapp.launch.di;

import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.DasherStateManager;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class LaunchInteractorFactory implements Provider<AuthStep> {
  private final Provider<AuthenticationManager> storeProvider;

  private final Provider<DasherStateManager> orderProvider;

  /**
   * Its value becomes AuthStep's third argument. Which Scheduler that is rests entirely on the
   * provider passed in.
   */
  private final Provider<Scheduler> schedulerProvider;

  public LaunchInteractorFactory(Provider<AuthenticationManager> storeProvider,
      Provider<DasherStateManager> orderProvider, Provider<Scheduler> schedulerProvider) {
    this.storeProvider = storeProvider;
    this.orderProvider = orderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static LaunchInteractorFactory create(Provider<AuthenticationManager> storeProvider,
      Provider<DasherStateManager> orderProvider, Provider<Scheduler> schedulerProvider) {
    return new LaunchInteractorFactory(storeProvider, orderProvider, schedulerProvider);
  }

  public static AuthStep createInstance(AuthenticationManager store, DasherStateManager order,
      Scheduler scheduler) {
    return new AuthStep(store, order, scheduler);
  }

  @Override
  public AuthStep get() {
    // Each call yields a new AuthStep. The two managers are also LogoutHelper inputs, and they are
    // shared only if their providers return one object.
    return createInstance(storeProvider.get(), orderProvider.get(), schedulerProvider.get());
  }
}
