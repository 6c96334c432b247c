/*
 * Builds DeliveryIssuesViewModel instances from an AuthenticationManager and an RxJava Scheduler.
 * get draws both values from their providers on every call and hands them to newInstance, which
 * calls the constructor; create wraps two providers in a new factory.
 */
package com.brarilio.driverapp.ui.deliveryissues;

import com.brarilio.driverapp.delivery.AuthenticationManager;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeliveryIssuesPresenter_Factory implements Provider {
  private final Provider<AuthenticationManager> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public DeliveryIssuesPresenter_Factory(Provider<AuthenticationManager> repositoryProvider,
                                         Provider<Scheduler> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeliveryIssuesViewModel get() {
    // Argument order matches the constructor: the authentication manager first, the scheduler
    // second.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static DeliveryIssuesPresenter_Factory create(Provider<AuthenticationManager> repositoryProvider,
                                                       Provider<Scheduler> schedulerProvider) {
    return new DeliveryIssuesPresenter_Factory(repositoryProvider, schedulerProvider);
  }

  public static DeliveryIssuesViewModel newInstance(AuthenticationManager repository,
                                                    Scheduler scheduler) {
    return new DeliveryIssuesViewModel(repository, scheduler);
  }
}
