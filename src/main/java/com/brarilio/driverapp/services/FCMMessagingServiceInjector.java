/*
 * Static setters, one for each FCMMessagingService field, that write each collaborator straight
 * into the service's package-visible field. They do no checks, so a field whose setter is never
 * called stays null.
 */
package com.brarilio.driverapp.services;

import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.banner.ApiClient;
import com.brarilio.driverapp.banner.PushMessageHandler;
import com.brarilio.driverapp.banner.PushRegistrator;

public final class FCMMessagingServiceInjector {
  /**
   * Injects the specified dependency into the specified messaging service component.
   *
   * @param service The messaging service class to inject dependencies into.
   */
  public static void injectPushFilter(
      FCMMessagingService service, AlternativeMessagingService pushFilter) {
    service.pushFilter = pushFilter;
  }

  /**
   * Despite its name, this fills messageFilter, which may consume a push before messageHandler
   * sees it.
   */
  public static void injectDuplicateChecker(
      FCMMessagingService service, ApiClient messageFilter) {
    service.messageFilter = messageFilter;
  }

  public static void injectMessageHandler(
          FCMMessagingService service, PushMessageHandler messageHandler) {
    service.messageHandler = messageHandler;
  }

  public static void injectTokenRefreshHandler(
      FCMMessagingService service, PushRegistrator tokenRefreshHandler) {
    service.tokenRefreshHandler = tokenRefreshHandler;
  }
}
