/*
 * Builds VerifyIdViewModel objects from an image loader, a TaskManager, a ResourceProvider, a
 * telemetry helper and an RxJava Scheduler. Each is held as a Provider and resolved only inside
 * get. The constructor and create only store the providers, while newInstance builds directly from
 * values that are already resolved.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.verifyId;

import com.brarilio.driverapp.core.telemetry.DropOffTasksTelemetry;
import com.brarilio.driverapp.delivery.DeliveryImageLoader;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class VerifyIdViewModelFactory implements Provider<VerifyIdViewModel> {
  /**
   * Field names don't match what they supply: stateProvider yields a DeliveryImageLoader,
   * resourceProvider a DropOffTasksTelemetry and dispatcherProvider a Scheduler.
   */
  private final Provider<DeliveryImageLoader> stateProvider;

  private final Provider<TaskManager> orderProvider;

  private final Provider<ResourceProvider> sessionProvider;

  private final Provider<DropOffTasksTelemetry> resourceProvider;

  private final Provider<Scheduler> dispatcherProvider;

  public VerifyIdViewModelFactory(Provider<DeliveryImageLoader> stateProvider,
      Provider<TaskManager> orderProvider, Provider<ResourceProvider> sessionProvider,
      Provider<DropOffTasksTelemetry> resourceProvider, Provider<Scheduler> dispatcherProvider) {
    this.stateProvider = stateProvider;
    this.orderProvider = orderProvider;
    this.sessionProvider = sessionProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VerifyIdViewModel get() {
    // Resolves the five providers left to right on each call and passes the results in the view
    // model constructor's order; nothing is cached between calls.
    return newInstance(stateProvider.get(), orderProvider.get(), sessionProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  public static VerifyIdViewModelFactory create(Provider<DeliveryImageLoader> stateProvider,
      Provider<TaskManager> orderProvider, Provider<ResourceProvider> sessionProvider,
      Provider<DropOffTasksTelemetry> resourceProvider,
      Provider<Scheduler> dispatcherProvider) {
    return new VerifyIdViewModelFactory(stateProvider, orderProvider, sessionProvider, resourceProvider, dispatcherProvider);
  }

  public static VerifyIdViewModel newInstance(DeliveryImageLoader state, TaskManager order,
      ResourceProvider session, DropOffTasksTelemetry resource, Scheduler dispatcher) {
    // Direct path for callers that already hold resolved instances, with no providers involved.
    return new VerifyIdViewModel(state, order, session, resource, dispatcher);
  }
}
