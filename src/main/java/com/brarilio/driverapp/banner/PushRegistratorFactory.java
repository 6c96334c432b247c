package com.brarilio.driverapp.banner;

import android.content.Context;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;

import k.a.a;

/**
 * Builds PushRegistrator and then assigns its four dependencies through field setters.
 */
public final class PushRegistratorFactory implements a<PushRegistrator> {
  private final a<DeliveryChatManager> tokenStore;

  private final a<DasherStateManager> registrationService;

  private final a<AlternativeMessagingService> callback;

  private final a<Context> context;

  public PushRegistratorFactory(a<DeliveryChatManager> tokenStore,
      a<DasherStateManager> registrationService, a<AlternativeMessagingService> callback,
      a<Context> context) {
    this.tokenStore = tokenStore;
    this.registrationService = registrationService;
    this.callback = callback;
    this.context = context;
  }

  public static PushRegistratorFactory create(a<DeliveryChatManager> tokenStore,
      a<DasherStateManager> registrationService, a<AlternativeMessagingService> callback,
      a<Context> context) {
    return new PushRegistratorFactory(tokenStore, registrationService, callback, context);
  }

  public static PushRegistrator newInstance() {
    return new PushRegistrator();
  }

  /**
   * Each call creates a new instance and queries every provider again. The constructor already
   * runs app-component injection, and these setters then assign values from this factory's
   * providers.
   */
  @Override
  public PushRegistrator get() {
    PushRegistrator instance = newInstance();
    PushRegistratorMembers.setTokenStore(instance, tokenStore.get());
    PushRegistratorMembers.setRegistrationService(instance, registrationService.get());
    PushRegistratorMembers.setCallback(instance, callback.get());
    PushRegistratorMembers.setContext(instance, context.get());
    return instance;
  }
}
