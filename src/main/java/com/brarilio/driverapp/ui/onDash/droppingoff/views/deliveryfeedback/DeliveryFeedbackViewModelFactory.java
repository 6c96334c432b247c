/*
 * Builds DeliveryFeedbackViewModelDelegate objects from providers of a TaskManager, a
 * DasherStateManager and a ResourceProvider. The constructor and create only keep the providers.
 * Each get resolves one value from each provider and passes the three values to newInstance, which
 * calls the delegate constructor in that same order.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, while get still declares the concrete delegate as its return
 * type.
 */
public final class DeliveryFeedbackViewModelFactory implements Provider {
  private final Provider<TaskManager> orderSourceProvider;

  private final Provider<DasherStateManager> addressSourceProvider;

  private final Provider<ResourceProvider> dasherSessionProvider;

  public DeliveryFeedbackViewModelFactory(Provider<TaskManager> orderSourceProvider,
      Provider<DasherStateManager> addressSourceProvider,
      Provider<ResourceProvider> dasherSessionProvider) {
    this.orderSourceProvider = orderSourceProvider;
    this.addressSourceProvider = addressSourceProvider;
    this.dasherSessionProvider = dasherSessionProvider;
  }

  @Override
  public DeliveryFeedbackViewModelDelegate get() {
    // Resolved anew on every call, so each call yields a new delegate built from whatever the
    // providers return at that moment.
    return newInstance(orderSourceProvider.get(), addressSourceProvider.get(), dasherSessionProvider.get());
  }

  public static DeliveryFeedbackViewModelFactory create(
      Provider<TaskManager> orderSourceProvider,
      Provider<DasherStateManager> addressSourceProvider,
      Provider<ResourceProvider> dasherSessionProvider) {
    return new DeliveryFeedbackViewModelFactory(orderSourceProvider, addressSourceProvider, dasherSessionProvider);
  }

  public static DeliveryFeedbackViewModelDelegate newInstance(TaskManager orderSource,
      DasherStateManager addressSource, ResourceProvider dasherSession) {
    return new DeliveryFeedbackViewModelDelegate(orderSource, addressSource, dasherSession);
  }
}
