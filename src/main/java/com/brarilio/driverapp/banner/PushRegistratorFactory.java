/*
 * Provider that builds a PushRegistrator and then fills its four collaborators from their own
 * providers. Each get() call creates a new registrator and calls every provider once.
 */
package com.brarilio.driverapp.banner;

import android.content.Context;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;

import javax.inject.Provider;

public final class PushRegistratorFactory implements Provider<PushRegistrator> {
  private final Provider<DeliveryChatManager> tokenStore;

  private final Provider<DasherStateManager> registrationService;

  private final Provider<AlternativeMessagingService> callback;

  private final Provider<Context> context;

  public PushRegistratorFactory(Provider<DeliveryChatManager> tokenStore,
      Provider<DasherStateManager> registrationService, Provider<AlternativeMessagingService> callback,
      Provider<Context> context) {
    this.tokenStore = tokenStore;
    this.registrationService = registrationService;
    this.callback = callback;
    this.context = context;
  }

  public static PushRegistratorFactory create(Provider<DeliveryChatManager> tokenStore,
      Provider<DasherStateManager> registrationService, Provider<AlternativeMessagingService> callback,
      Provider<Context> context) {
    return new PushRegistratorFactory(tokenStore, registrationService, callback, context);
  }

  public static PushRegistrator newInstance() {
    return new PushRegistrator();
  }

  @Override
  public PushRegistrator get() {
    // The setters run after the constructor, so any values it assigned to these fields are
    // replaced.
    PushRegistrator instance = newInstance();
    PushRegistratorMembers.setTokenStore(instance, tokenStore.get());
    PushRegistratorMembers.setRegistrationService(instance, registrationService.get());
    PushRegistratorMembers.setCallback(instance, callback.get());
    PushRegistratorMembers.setContext(instance, context.get());
    return instance;
  }
}
