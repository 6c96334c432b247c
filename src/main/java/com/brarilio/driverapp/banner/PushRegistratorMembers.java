/*
 * Static setters that write PushRegistrator's package-private collaborator fields from outside the
 * instance. Tasks copy these references when they are created, so setting a field after start does
 * not change a task already scheduled.
 */
package com.brarilio.driverapp.banner;

import android.content.Context;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;

public final class PushRegistratorMembers {
  public static void setCallback(PushRegistrator instance, AlternativeMessagingService callback) {
    instance.callback = callback;
  }

  public static void setContext(PushRegistrator instance, Context context) {
    instance.context = context;
  }

  public static void setRegistrationService(PushRegistrator instance,
      DasherStateManager registrationService) {
    instance.registrationService = registrationService;
  }

  public static void setTokenStore(PushRegistrator instance, DeliveryChatManager tokenStore) {
    instance.tokenStore = tokenStore;
  }
}
