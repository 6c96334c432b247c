/*
 * Turns an incoming push (a type string, message text and ids) into app work and, usually, a
 * system notification. handleMessage logs and records every push, resolves the type through
 * PushMessageType, and sends it to one private handler per type. Unknown types fall back to a
 * generic update notification. Handlers refresh or reassign deliveries, refetch the upcoming dash
 * or check remote config, then show a notification on a channel chosen per type. For several types
 * the isSilent flag keeps the notification hidden while the data work still runs. New-assignment
 * pushes load the delivery asynchronously and notify only once it has loaded.
 */
package com.brarilio.driverapp.banner;

import android.os.Bundle;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.api.missingdata.DeliveryPushValidator;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.errors.DeliveryErrorType;
import com.brarilio.driverapp.delivery.errors.DeliveryFetchException;
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras;
import com.brarilio.driverapp.notification.NotificationAction;
import com.brarilio.driverapp.notification.NotificationChannelType;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.earnings.PayoutAlertType;
import com.brarilio.driverapp.util.NotificationHelper;
import com.brarilio.driverapp.util.NotificationRelay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PushMessageHandler {
  private DashManager dashSession;
  private TaskManager deliveryRepository;
  private ShopDeliveryUseCases deliveryStore;
  private NotificationHelper notifier;
  private NotificationRelay bundleProvider;
  /**
   * Used only to construct the NotificationBuilder when a new-delivery notification is built.
   */
  private LocationTracker orderSource;
  private PayCampaignInteractor proactiveIncentivesManager;
  private ShopDeliveryTelemetry redCardTracker;
  private RemoteConfigHelper tipRepository;
  private DasherExperimentHelper featureFlags;

  /**
   * Holds the latest post-tip config subscription. handlePostTip disposes it before starting
   * another, so when tip pushes arrive close together only the newest can still show a
   * notification.
   */
  private Disposable postTipDisposable = null;

  public PushMessageHandler(DashManager dashSession,
      TaskManager deliveryRepository, ShopDeliveryUseCases deliveryStore,
      NotificationHelper notifier,
      NotificationRelay bundleProvider,
      LocationTracker orderSource,
      PayCampaignInteractor proactiveIncentivesManager,
      RemoteConfigHelper tipRepository,
      DasherExperimentHelper featureFlags,
      ShopDeliveryTelemetry redCardTracker) {
    this.dashSession = dashSession;
    this.deliveryRepository = deliveryRepository;
    this.deliveryStore = deliveryStore;
    this.notifier = notifier;
    this.bundleProvider = bundleProvider;
    this.orderSource = orderSource;
    this.proactiveIncentivesManager = proactiveIncentivesManager;
    this.tipRepository = tipRepository;
    this.featureFlags = featureFlags;
    this.redCardTracker = redCardTracker;
  }

  /**
   * Resolves a string resource through the application singleton, so handlers need no Context of
   * their own.
   */
  private String getString(int defaultId) {
    return DoorDashApp.getInstance().getString(defaultId);
  }

  /**
   * Refreshes the delivery before the silent check, so even silent pushes keep the data current.
   * The visible notification carries the delivery id under content_id together with the push type.
   */
  private void handleDeliveryUpdate(String message, String deliveryId, boolean isSilent) {
    Logger.info("PushMessageHandler", "Received a delivery update notification");
    AnalyticsEvents.receivedGcmDeliveryUpdate(deliveryId, message);
    deliveryRepository.refreshDelivery(deliveryId);

    if (!isSilent) {
      Bundle bundle = new Bundle();
      bundle.putString("content_id", deliveryId);

      NotificationExtras.NotificationTypeKey.NOTIFICATION_TYPE.putValue(bundle,
          PushMessageType.TYPE_DELIVERY_UPDATE);
      notifier.showNotificationWithExtras(getString(R.string.push_notification_title_delivery_update),
          message, message, bundle, null, NotificationChannelType.DELIVERY_UPDATE, null);
    }
  }

  /**
   * Tags the notification with both a type and the EARNINGS_ADJUSTMENT action and shows it on the
   * MESSAGES channel. No data is refreshed.
   */
  private void handleEarningsAdjustment(String message) {
    Logger.info("PushMessageHandler", "Received a post earnings adjustment push notification");
    Bundle bundle = new Bundle();
    NotificationExtras.NotificationTypeKey.NOTIFICATION_TYPE.putValue(bundle,
        PushMessageType.TYPE_WEEKLY_EARNINGS_ADJUSTMENT);
    NotificationExtras.notificationActionKey.putValue(bundle, NotificationAction.EARNINGS_ADJUSTMENT);

    AnalyticsEvents.viewEarningsAdjustmentPush("ballot");

    notifier.showNotificationWithExtras(getString(R.string.push_notification_title_earnings_adjustment),
        message, message, bundle, null, NotificationChannelType.MESSAGES, null);
  }

  /**
   * Cold-chain pushes only show a generic update on the DASH_UPDATE channel.
   */
  private void handleColdChain(String message) {
    notifier.showNotification(getString(R.string.push_notification_title_update), message,
        NotificationChannelType.DASH_UPDATE);
  }

  /**
   * Marks the dash checked out before notifying. No silent flag reaches this handler, so the
   * notification always shows.
   */
  private void handleShiftCloseOut(String message, String shiftId) {
    dashSession.onDashCheckedOut(shiftId);
    notifier.showNotification(
        getString(R.string.push_notification_title_dash_update),
        message,
        NotificationChannelType.DASH_UPDATE);
  }

  /**
   * Always refetches the upcoming dash. isSilent only decides whether the user also sees a
   * notification.
   */
  private void handleShiftUpdate(String message, boolean isSilent) {
    dashSession.fetchUpcomingDash();

    if (!isSilent) {
      notifier.showNotification(getString(R.string.push_notification_title_dash_update),
          message,
          NotificationChannelType.DASH_UPDATE);
    }
  }

  /**
   * Analytics are recorded before the silent check, so silent assignments are still counted. A
   * silent push then returns before any fetch or notification.
   */
  private void handleDeliveryAssign(String message, String deliveryId, String shiftId, String type, boolean isSilent) {
    AnalyticsEvents.receivedGcmDeliveryAssignment(deliveryId, shiftId, isSilent, DoorDashApp.getInstance().isAppBackgrounded());
    if (isSilent) return;
    // The result wrapper must be a success and carry a Delivery before a notification is shown.
    // Otherwise the throwable is classified: a DeliveryFetchException contributes its own error
    // type, and anything else is reported as UNKNOWN.
    deliveryRepository.handleNewAssignment(type, shiftId, deliveryId).subscribe(result -> {
      Delivery delivery = result.getValue();
      if (result.isSuccess() && delivery != null) {
        notifyNewDelivery(message, delivery, type);
      } else {
        Throwable e = result.getThrowable();
        DeliveryErrorType errorType = e instanceof DeliveryFetchException ?
            ((DeliveryFetchException) e).getErrorType() : DeliveryErrorType.UNKNOWN;
        Logger.logError(e, "DeliveryFetchException");
        AnalyticsEvents.orderAcceptDeclineModalError(deliveryId, shiftId, null, errorType);
      }
    });
  }

  /**
   * Cancels the notification tagged with the delivery id and fires the reassignment without
   * observing its result. A null id skips both steps, but a non-silent push still shows the
   * missed-delivery notice.
   */
  private void handleDeliveryReassign(String message, String deliveryId, boolean isSilent) {
    if (deliveryId != null) {
      notifier.cancelNotificationForTag(deliveryId);
      deliveryRepository.reassignDelivery(deliveryId).subscribe();
    }
    if (!isSilent) {
      notifier.showNotification(
          getString(R.string.push_notification_title_missed_delivery_update),
          message,
          NotificationChannelType.DELIVERY_UPDATE);
    }
  }

  /**
   * Refreshes the delivery only when an id is present, but always shows a notification on the
   * STATUS channel, since no silent flag reaches this handler.
   */
  private void handlePickupReady(String message, String deliveryId) {
    Logger.warn("PushMessageHandler", "Received Pick up ready notification");
    if (deliveryId != null) {
      deliveryRepository.refreshDelivery(deliveryId);
    }
    notifier.showNotification(
        getString(R.string.push_notification_title_delivery_update),
        message,
        NotificationChannelType.STATUS);
  }

  /**
   * Starts from extras built by the relay for this type and adds the PREASSIGN_AVAILABLE action
   * before showing.
   */
  private void handlePreassignAvailable(String message) {
    Bundle extras = bundleProvider.buildExtras(PushMessageType.TYPE_PREASSIGN_AVAILABLE, null);
    NotificationExtras.notificationActionKey.putValue(extras, NotificationAction.PREASSIGN_AVAILABLE);
    notifier.showNotificationWithExtras(
        getString(R.string.push_notification_title_scheduled_orders_available),
        message,
        message,
        extras,
        null,
        NotificationChannelType.DASH_UPDATE,
        null);
  }

  /**
   * Hands the type and text to the relay's queue instead of showing anything directly.
   */
  private void handlePreassignCheckin(String message) {
    bundleProvider.enqueueNotification(PushMessageType.TYPE_PREASSIGN_CHECKIN, message);
  }

  /**
   * Uses fixed resource strings rather than the push text. The same extras bundle that is shown is
   * afterwards queued on the relay.
   */
  private void handleShiftRequestExtend() {
    // Force a fetch of the current upcoming dash.
    dashSession.fetchUpcomingDash();

    Bundle extras = bundleProvider.buildExtras(PushMessageType.TYPE_SHIFT_REQUEST_EXTEND, null);
    notifier.showNotificationWithExtras(
        getString(R.string.push_notification_title_extend_dash),
        getString(R.string.push_notification_message_extend_dash),
        getString(R.string.push_notification_message_extend_dash),
        extras,
        null,
        NotificationChannelType.DASH_UPDATE,
        null);
    bundleProvider.enqueueBundle(extras);
  }

  /**
   * Picks the notification title from the alert type parsed out of details, and the push text
   * becomes the body. Any alert type without its own case gets the generic banking-issue title.
   */
  private void handlePayoutIssue(String message, String details) {
    Bundle bundle = new Bundle();
    NotificationExtras.notificationActionKey.putValue(bundle, NotificationAction.PAYOUT_ISSUE);
    String contentText;
    switch (PayoutAlertType.fromPushContentId(details)) {
      case STRIPE_PAYOUT_ACCOUNT_MISSING:
        contentText = getString(R.string.banking_issue_stripe_payout_account_missing_title);
        break;
      case STRIPE_PAYOUT_DISALLOWED:
        contentText = getString(R.string.banking_issue_stripe_payout_disallowed_title);
        break;
      case FAST_PAY_DEBIT_CARD_ISSUE:
        contentText = getString(R.string.banking_issue_debit_card_title);
        break;
      default:
        contentText = getString(R.string.banking_issue_other_title);
        break;
    }
    notifier.showNotificationWithExtras(contentText, message, message, bundle, null, NotificationChannelType.MESSAGES, null);
  }

  /**
   * Shows a tip notification only after remote config reports post tips enabled. Only Boolean.TRUE
   * passes, so a false or null value drops the push without notice. The result is observed on the
   * main thread before the bundle is built and shown. Unlike the other handlers, this one passes
   * deliveryId as the final argument.
   */
  private void handlePostTip(String message, String deliveryId, String shiftId) {
    Logger.info("PushMessageHandler", "Received a post tip push notification");
    if (postTipDisposable != null) {
      postTipDisposable.dispose();
    }
    postTipDisposable = tipRepository.isDxPostTipsEnabled()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(outcome -> {
          if (!Boolean.TRUE.equals(outcome.getValue())) return;
          Bundle bundle = new Bundle();
          bundle.putString("content_id", deliveryId);
          bundle.putString("shift_id", shiftId);
          NotificationExtras.NotificationTypeKey.NOTIFICATION_TYPE.putValue(bundle, PushMessageType.TYPE_POST_TIPS);
          NotificationExtras.notificationActionKey.putValue(bundle, NotificationAction.POST_TIPS);
          notifier.showNotificationWithExtras(
              getString(R.string.push_notification_title_tip_update),
              message,
              message,
              bundle,
              null,
              NotificationChannelType.TIP_UPDATE,
              deliveryId);
        });
  }

  /**
   * Marks the notification as a push-origin deep link that carries the message text, then clears
   * the stored pay campaign read state after showing it.
   */
  private void handleProactiveIncentives(String message) {
    Logger.info("PushMessageHandler", "Received a proactive pay campaign push notification");
    AnalyticsEvents.receivedProactivePayPush(message);
    Bundle bundle = new Bundle();
    NotificationExtras.notificationActionKey.putValue(bundle, NotificationAction.PAY_CAMPAIGN_UPDATES);
    NotificationExtras.DeeplinkOriginKey.DEEPLINK_ORIGIN_PUSH.putValue(bundle, true);
    NotificationExtras.NotificationStringKey.DEEPLINK_PUSH_MESSAGE.putValue(bundle, message);
    notifier.showNotificationWithExtras(getString(R.string.push_notification_title_proactive_incentives),
        message, message, bundle, null, NotificationChannelType.MESSAGES, null);
    proactiveIncentivesManager.clearPayCampaignReadState();
  }

  /**
   * Does nothing unless the cached android_dx_jit_funding flag is on, and the flag defaults to
   * false when unset. A missing delivery id is reported as a tracker error instead of a
   * notification. Otherwise the receipt is logged, the notification is shown, its display is
   * tracked, and substitutions for the delivery are cleared without observing the result.
   */
  private void handleRedCardNotFunded(String message, String deliveryId) {
    if (!featureFlags.getCachedBoolean("android_dx_jit_funding", false)) return;
    if (deliveryId == null) {
      Throwable tr = new Throwable("Received red_card_not_funded push notification with no Delivery Id");
      Logger.verbose("PushMessageHandler", "Received red_card_not_funded push notification with no Delivery Id");
      redCardTracker.logJitFundingPushError(tr);
    } else {
      redCardTracker.logJitFundingPushReceived(deliveryId);
      notifier.showNotification(getString(R.string.push_notification_title_delivery_update),
          message, NotificationChannelType.DELIVERY_UPDATE);
      redCardTracker.trackPushNotificationDisplayEvent(deliveryId);
      deliveryStore.clearSubstitutions(deliveryId).subscribe();
    }
  }

  /**
   * Forwards the ids and type to DeliveryPushValidator. handleMessage calls it for assign,
   * pickup-ready, delivery-update and post-tip pushes, and for reassign only when the push is
   * silent.
   */
  private void trackMessage(String deliveryId, String shiftId, PushMessageType messageType) {
    DeliveryPushValidator.validatePush(deliveryId, shiftId, messageType);
  }

  /**
   * Cash-on-delivery orders get no accept, decline or view extras, so their notification has no
   * action buttons. For any other delivery, one bundle built from the delivery, store, shift and
   * type is turned into accept, decline and view variants. isHighConfidence is true only when
   * action extras exist, so it equals !hasCOD: a COD delivery reports false.
   */
  private void notifyNewDelivery(final String message, Delivery delivery, String type) {
    boolean isAppBackgrounded = DoorDashApp.getInstance().isAppBackgrounded();
    NotificationBuilder notificationBuilder = new NotificationBuilder(orderSource);
    Bundle viewExtras = null;
    boolean hasCOD = delivery.hasCashOnDelivery();
    Bundle[] actionExtras = null;
    if (!hasCOD) {
      Logger.warn("PushMessageHandler", "add push notification extras for deliveryId=%s storeId=%s",
          delivery.getId(), delivery.getRestaurantId());
      Bundle extras2 = notificationBuilder.createBundle(delivery.getId(),
          delivery.getRestaurantId(), delivery.getShiftId(), type);
      actionExtras = new Bundle[]{
          notificationBuilder.withAcceptAction(extras2),
          notificationBuilder.withDeclineAction(extras2)
      };
      viewExtras = notificationBuilder.withViewAction(extras2);
    }

    String body = notificationBuilder.buildBodyText(message, delivery);

    notifier.showNotificationWithExtras(getString(R.string.push_notification_title_new_delivery_update),
        message, body, viewExtras, actionExtras, NotificationChannelType.NEW_ORDER,
        delivery.getPackageDetails().getPackageId());

    boolean isHighConfidence = actionExtras != null;
    AnalyticsEvents.orderAcceptDeclineModalNotified(
        delivery.getId(), delivery.getShiftId(), isHighConfidence, isAppBackgrounded, hasCOD,
        delivery.getDasherAcceptAssignmentRemainingSeconds());
  }

  /**
   * Logs and records every push, silent ones included, before resolving its type. The lookup
   * ignores case, so "DELIVERY_UPDATED" matches TYPE_DELIVERY_UPDATE. A null or unrecognised
   * string shows a generic update on DASH_UPDATE, even when isSilent is true.
   */
  public void handleMessage(String typeStr, String message,
      String shiftId, String deliveryId,
      String assignType, String errorDetails,
      boolean isSilent) {
    Logger.info("PushMessageHandler", "handleMessage(messageType=%s, silent=%b)", typeStr, isSilent);
    AnalyticsEvents.receivedGcmEvent(typeStr, isSilent);
    PushMessageType pushType = PushMessageType.valueOfTypeName(typeStr);
    if (pushType == null) {
      notifier.showNotification(getString(R.string.push_notification_title_update), message,
          NotificationChannelType.DASH_UPDATE);
      return;
    }

    // Each recognised type routes to its own handling. A recognised type with no case here, such
    // as TYPE_DROPOFF_STATUS, ends after the analytics event with no notification.
    switch (pushType) {
      case TYPE_COLD_CHAIN:
        handleColdChain(message);
        break;
      case TYPE_DELIVERY_ASSIGN:
        trackMessage(deliveryId, shiftId, pushType);
        handleDeliveryAssign(message, deliveryId, errorDetails, assignType, isSilent);
        break;
      // Immobile-dasher pushes need no data refresh, only a notification.
      case TYPE_IMMOBILE_DASHER:
        notifier.showNotification(getString(R.string.push_notification_title_delivery_update),
            message, NotificationChannelType.DELIVERY_UPDATE);
        break;
      case TYPE_DELIVERY_REASSIGN:
        if (isSilent) {
          trackMessage(deliveryId, shiftId, pushType);
        }
        handleDeliveryReassign(message, deliveryId, isSilent);
        break;
      case TYPE_PROACTIVE_INCENTIVES_UPDATE:
        handleProactiveIncentives(message);
        break;
      case TYPE_SHIFT_CLOSE_OUT:
        handleShiftCloseOut(message, shiftId);
        break;
      case TYPE_SHIFT_UPDATE:
        handleShiftUpdate(message, isSilent);
        break;
      case TYPE_SHIFT_REQUEST_EXTEND:
        handleShiftRequestExtend();
        break;
      case TYPE_POST_TIPS:
        trackMessage(deliveryId, shiftId, pushType);
        handlePostTip(message, deliveryId, errorDetails);
        break;
      case TYPE_PAYOUT_ISSUE:
        handlePayoutIssue(message, shiftId);
        break;
      case TYPE_PICKUP_READY:
        trackMessage(deliveryId, shiftId, pushType);
        handlePickupReady(message, deliveryId);
        break;
      case TYPE_PREASSIGN_AVAILABLE:
        handlePreassignAvailable(message);
        break;
      case TYPE_PREASSIGN_CHECKIN:
        handlePreassignCheckin(shiftId);
        break;
      case TYPE_DELIVERY_UPDATE:
        trackMessage(deliveryId, shiftId, pushType);
        handleDeliveryUpdate(message, deliveryId, isSilent);
        break;
      case TYPE_WEEKLY_EARNINGS_ADJUSTMENT:
        handleEarningsAdjustment(message);
        break;
      case TYPE_PUSH_REMINDER:
        notifier.showNotification(getString(R.string.push_notification_title_update), message,
            NotificationChannelType.DASH_UPDATE);
        break;
      case TYPE_RED_CARD_NOT_FUNDED:
        handleRedCardNotFunded(message, shiftId);
        break;
    }
  }
}
