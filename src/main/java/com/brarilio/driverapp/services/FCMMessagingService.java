/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and passes them to four injected
 * collaborators. The constructor asks the application's component to inject this service, and the
 * fields are package-visible so FCMMessagingServiceInjector can set them before any callback runs.
 * A message passes three gates in order: pushFilter may drop it, messageFilter may consume it, and
 * a missing "type" key ends it. What remains is split into separate values for messageHandler, and
 * any exception it throws is logged rather than thrown. Token refreshes go to tokenRefreshHandler.
 */
package com.brarilio.driverapp.services;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.banner.ApiClient;
import com.brarilio.driverapp.banner.MessagingException;
import com.brarilio.driverapp.banner.PushMessageHandler;
import com.brarilio.driverapp.banner.PushRegistrator;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FCMMessagingService extends FirebaseMessagingService {

  PushRegistrator tokenRefreshHandler;
  PushMessageHandler messageHandler;
  ApiClient messageFilter;
  AlternativeMessagingService pushFilter;

  public FCMMessagingService() {
    DoorDashApp.getInstance().getAppComponent().injectMessagingService(this);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    // Pushes that pushFilter recognises stop here, before logging or any other step.
    if (pushFilter.isIterableNotification(remoteMessage)) {
      return;
    }

    logMessage(remoteMessage);

    Map<String, String> messageData = remoteMessage.getData();

    if (messageData == null) {
      Logger.logError(new MessagingException("Push message received with no data!"));
      return;
    }

    // Skip the message if the filter has consumed it.
    if(messageFilter.onPushReceived(messageData)) {
      return;
    }


    String messageType = messageData.get("type");

    String body = messageData.get("msg");
    String contentId = messageData.get("content_id");
    String contentUuid = messageData.get("content_uuid");
    String dasherId = messageData.get("dasher_id");
    String shiftId = messageData.get("shift_id");
    // True only when the key is present and its value parses as "true" in any case, so "1", "yes"
    // or a missing key all give false.
    boolean isSilent = messageData.containsKey("silent") && Boolean.parseBoolean(messageData.get("silent"));

    // The other values may be null and are passed on as they are; only a missing type stops the
    // message.
    if (messageType == null) {
      Logger.logError(new MessagingException("Push message did not contain messageType!"));
      return;
    }
    // Catching Exception keeps a handler failure inside this callback; the log entry carries the
    // message type.
    try {
      messageHandler.handleMessage(messageType, body, contentId, contentUuid, dasherId, shiftId, isSilent);
    } catch(Exception e) {
      Logger.logError(new MessagingException("FCMMessagingService: Unexpected exception in handleMessage " + messageType, e));
    }
  }

  private void logMessage(RemoteMessage remoteMessage) {}

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    Logger.info("FCMMessagingService", "onTokenRefresh");
    // The token itself is not passed on.
    tokenRefreshHandler.onTokenRefreshed();
  }
}
