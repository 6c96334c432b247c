/*
 * Declares the notification metrics as public static final fields, each built once by passing a
 * name string and FeatureType.NOTIFICATIONS to a CounterMetric, CountMetric, HistogramMetric or
 * LazyTimerMetric constructor; a few histograms also get a HistogramBuckets. The class has no
 * methods and no instance state, so callers read a field and record through whatever API its
 * declared type offers. None of the fields is a compile-time constant, so the first read of any
 * one of them initializes the class and runs every initializer in textual order. If one
 * constructor throws, the class fails to initialize and no field in it can be used. Field names
 * and name strings are independent, and several pairs differ.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.histograms.HistogramBuckets;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.CountMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.FeatureType;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.HistogramMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.LazyTimerMetric;
import java.util.concurrent.TimeUnit;

/** Counts and Measurements related to notifications. */
public final class NotificationMetrics {
  /**
   * Each counter pairs one name string with FeatureType.NOTIFICATIONS. Editing the string changes
   * what is handed to the CounterMetric constructor, while renaming the field changes only Java
   * references.
   */
  public static final CounterMetric notificationsReceivedCount =
      new CounterMetric("NotificationsReceivedCounts", FeatureType.NOTIFICATIONS);
  /**
   * This counter and the channel-group, channel and type counters below are four separate objects.
   * Recording a disable against one of them leaves the other three unchanged unless the caller
   * records to each.
   */
  public static final CounterMetric notificationsDisabledCount =
      new CounterMetric("NotificationsDisabledCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsChannelGroupDisabledCount =
      new CounterMetric("NotificationsChannelGroupDisabledCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsChannelDisabledCount =
      new CounterMetric("NotificationsChannelDisabledCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsTypeDisabledCount =
      new CounterMetric("NotificationsTypeDisabledCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsShownCount =
      new CounterMetric("NotificationsShownCounts", FeatureType.NOTIFICATIONS);
  /**
   * The field name is singular ("Impression") but the string says "Impressions". Nothing ties the
   * two together, so match them by the string, not the field.
   */
  public static final CounterMetric notificationsImpressionCount =
      new CounterMetric("NotificationsImpressionsCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsUpdatedCount =
      new CounterMetric("NotificationsUpdatedCounts", FeatureType.NOTIFICATIONS);
  /**
   * From here on many field names end in "Counts" rather than "Count". The suffix has no effect in
   * code; only the string goes to the constructor.
   */
  public static final CounterMetric notificationsClickedCounts =
      new CounterMetric("NotificationsClickedCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsActionClickedCounts =
      new CounterMetric("NotificationsActionClickedCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsRemoteViewsClickedCounts =
      new CounterMetric("NotificationsRemoteViewsClickedCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDismissedCounts =
      new CounterMetric("NotificationsDismissedCounts", FeatureType.NOTIFICATIONS);
  /**
   * The field name says "OptOutClicks" while the string says "OptOutClicked". This counter is also
   * a different object from notificationsOptedOutCount further down.
   */
  public static final CounterMetric notificationsOptOutClicksCount =
      new CounterMetric("NotificationsOptOutClickedCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsGunsGenericCount =
      new CounterMetric("NotificationsGunsGenericCounts", FeatureType.NOTIFICATIONS);
  /**
   * This general dropped counter is separate from every reason-specific dropped counter that
   * follows. Recording a drop under a specific reason does not touch it unless the caller also
   * records here.
   */
  public static final CounterMetric notificationsDroppedCount =
      new CounterMetric("NotificationsDroppedCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDroppedNotLoggedInCounts =
      new CounterMetric(
          "NotificationsDroppedNotLoggedInCounts", FeatureType.NOTIFICATIONS);
  /**
   * These strings keep the "Counts" suffix. From notificationsDroppedExpiredOnReceiptCounts onward
   * the strings drop it even though the field names keep it.
   */
  public static final CounterMetric notificationsDroppedNotActiveCounts =
      new CounterMetric(
          "NotificationsDroppedNotActiveCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDroppedExpiredOnReceiptCounts =
      new CounterMetric(
          "NotificationsDroppedExpiredOnReceipt", FeatureType.NOTIFICATIONS);
  /**
   * The field name contains "OnReceipt" but its string does not. A search by field name will not
   * find the string, and the reverse is also true.
   */
  public static final CounterMetric
      notificationsDroppedNoLocationPermissionOnReceiptCounts =
          new CounterMetric(
              "NotificationsDroppedNoLocationPermission", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDroppedBackoffCounts =
      new CounterMetric(
          "NotificationsDroppedBackoff", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDroppedFeatureIdBackoffCounts =
      new CounterMetric(
          "NotificationsDroppedFeatureIdBackoff", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDroppedCounterfactualCounts =
      new CounterMetric(
          "NotificationsDroppedCounterfactual", FeatureType.NOTIFICATIONS);
  /**
   * This string has no "Counts" suffix, like the other reason-specific dropped counters below
   * notificationsDroppedNotActiveCounts. The declaration is wrapped over several lines only for
   * length.
   */
  public static final CounterMetric
      notificationsDroppedForegroundOnlyLocationPermissionCounts =
          new CounterMetric(
              "NotificationsDroppedForegroundOnlyLocationPermission",
              FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDroppedGenericTypeCounts =
      new CounterMetric(
          "NotificationsDroppedGenericType", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDroppedSuppressorNotificationCounts =
      new CounterMetric(
          "NotificationsDroppedSuppressorNotification", FeatureType.NOTIFICATIONS);
  /**
   * The target-account counters here and in the next two fields are three separate objects, one
   * per string. A caller records to whichever one matches its case.
   */
  public static final CounterMetric
      notificationsDroppedTargetAccountDifferentFromCurrentCounts =
          new CounterMetric(
              "NotificationsDroppedTargetAccountDifferentFromCurrent",
              FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDroppedTargetAccountNotOnDeviceCounts =
      new CounterMetric(
          "NotificationsDroppedTargetAccountNotOnDevice",
          FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDroppedTargetAccountNotSetCounts =
      new CounterMetric(
          "NotificationsDroppedTargetAccountNotSet", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsDroppedTargetDeviceIsTabletCounts =
      new CounterMetric(
          "NotificationsDroppedTargetDeviceIsTablet", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsOptedOutCount =
      new CounterMetric("NotificationsOptedOutCounts", FeatureType.NOTIFICATIONS);
  /**
   * Unlike every field above it, this is a CountMetric rather than a CounterMetric, though it
   * takes the same two arguments. Its callers use CountMetric's methods, so changing its type
   * means changing every call site.
   */
  public static final CountMetric notificationsNotSupportedCount =
      new CountMetric("NotificationsNotSupportedCount", FeatureType.NOTIFICATIONS);

  // Metrics related to notification image loading.
  public static final CounterMetric notificationsAttemptedImageAuthenticationCount =
      new CounterMetric(
          "NotificationsAttemptedImageAuthentication", FeatureType.NOTIFICATIONS);
  /**
   * The unauthenticated field's string has no "Unauthenticated" word, while the authenticated one
   * below inserts "Authenticated". That pattern repeats for the failure and big-picture counters.
   */
  public static final CounterMetric notificationsLoadedLargeIconUnauthenticatedCount =
      new CounterMetric(
          "NotificationsLoadedLargeIcon", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsLoadedLargeIconAuthenticatedCount =
      new CounterMetric(
          "NotificationsLoadedAuthenticatedLargeIcon", FeatureType.NOTIFICATIONS);
  /**
   * Failed-load counters are separate objects from the loaded counters. A load attempt is counted
   * in one or the other only as far as callers record it.
   */
  public static final CounterMetric
      notificationsFailedToLoadLargeIconUnauthenticatedCount =
          new CounterMetric(
              "NotificationsFailedToLoadLargeIcon", FeatureType.NOTIFICATIONS);
  public static final CounterMetric
      notificationsFailedToLoadLargeIconAuthenticatedCount =
          new CounterMetric(
              "NotificationsFailedToLoadAuthenticatedLargeIcon",
              FeatureType.NOTIFICATIONS);
  /**
   * Big-picture counters mirror the four large-icon ones: loaded or failed, each authenticated or
   * unauthenticated. Together that makes eight distinct image counters.
   */
  public static final CounterMetric notificationsLoadedBigPictureUnauthenticatedCount =
      new CounterMetric(
          "NotificationsLoadedBigPicture", FeatureType.NOTIFICATIONS);
  public static final CounterMetric notificationsLoadedBigPictureAuthenticatedCount =
      new CounterMetric(
          "NotificationsLoadedAuthenticatedBigPicture", FeatureType.NOTIFICATIONS);
  public static final CounterMetric
      notificationsFailedToLoadBigPictureUnauthenticatedCount =
          new CounterMetric(
              "NotificationsFailedToLoadBigPicture", FeatureType.NOTIFICATIONS);
  public static final CounterMetric
      notificationsFailedToLoadBigPictureAuthenticatedCount =
          new CounterMetric(
              "NotificationsFailedToLoadAuthenticatedBigPicture",
              FeatureType.NOTIFICATIONS);
  /**
   * This counter is distinct from notificationsAttemptedImageAuthenticationCount. An attempt and a
   * failure to get a token are counted in different objects.
   */
  public static final CounterMetric notificationsFailedToGetImageAccessToken =
      new CounterMetric(
          "NotificationsFailedToGetImageAccessToken", FeatureType.NOTIFICATIONS);

  // Notification scheduling metrics.
  public static final CounterMetric notificationsScheduledRpcScheduleTimeMillis =
      new CounterMetric(
          "NotificationsScheduledRpcScheduleTime", FeatureType.NOTIFICATIONS);

  /**
   * Despite the "Millis" in the field name, this is a CounterMetric with no bucket layout. The
   * string drops the unit.
   */
  public static final CounterMetric notificationsScheduledRpcSendTimeMillis =
      new CounterMetric(
          "NotificationsScheduledRpcSendTime", FeatureType.NOTIFICATIONS);

  // Notification database write metrics.
  public static final CounterMetric
      notificationsBackupDatabaseWriteScheduleTimeMilliseconds =
          new CounterMetric(
              "NotificationsBackupDatabaseWriteScheduleTime",
              FeatureType.NOTIFICATIONS);
  /**
   * This string drops "Milliseconds", and the type is CounterMetric rather than HistogramMetric.
   * The field stands apart from the schedule-time counter declared just above.
   */
  public static final CounterMetric notificationsBackupDatabaseWriteRunTimeMilliseconds =
      new CounterMetric(
          "NotificationsBackupDatabaseWriteRunTime", FeatureType.NOTIFICATIONS);

  /**
   * The field name has no "notifications" prefix, but its string starts with "Notifications". Look
   * it up by the string.
   */
  public static final CounterMetric stateLoadResultCounts =
      new CounterMetric("NotificationsStateLoadResult", FeatureType.NOTIFICATIONS);

  /**
   * This is a CountMetric whose string has no "Notifications" prefix, but it still passes
   * FeatureType.NOTIFICATIONS like every other field here.
   */
  public static final CountMetric localeUpdatedCount =
      new CountMetric("LocaleUpdatedCount", FeatureType.NOTIFICATIONS);

  // Pulse notification metrics.
  public static final CounterMetric pulseNotificationCountReceived =
      new CounterMetric("PulseNotificationReceivedCounts", FeatureType.NOTIFICATIONS);
  /**
   * The received, clicked and dismissed pulse counters are three independent objects. None is
   * derived from another.
   */
  public static final CounterMetric pulseNotificationCountClicked =
      new CounterMetric("PulseNotificationClickedCounts", FeatureType.NOTIFICATIONS);
  public static final CounterMetric pulseNotificationCountDismissed =
      new CounterMetric("PulseNotificationDismissedCounts", FeatureType.NOTIFICATIONS);

  /**
   * This histogram uses the two-argument constructor, so no HistogramBuckets is given here, unlike
   * atnStalenessCheckerLocationAgeMinutes. The field name ends in "Attempts", which its string
   * omits.
   */
  public static final HistogramMetric
      areaTrafficNotificationTimeBetweenSubscriptionRequestAttempts =
          new HistogramMetric(
              "AreaTrafficNotificationTimeBetweenSubscriptionRequests",
              FeatureType.NOTIFICATIONS);

  // Metrics for area traffic notifications.
  // ATN = Area Traffic Notifications.

  /** Result of an ATN subscription attempt made from the GCM task. */
  public static final CounterMetric atnGcmTaskTriggeredSubscriptionResult =
      new CounterMetric(
          "AreaTrafficNotificationGcmTaskSubscriptionResult", FeatureType.NOTIFICATIONS);

  /** The reason a notification should not be rendered. */
  public static final CounterMetric atnShouldNotRenderReason =
      new CounterMetric("AreaTrafficNotificationShouldNotRenderReason", FeatureType.NOTIFICATIONS);

  /** The age in minutes of the location seen by the staleness checker. */
  public static final HistogramMetric atnStalenessCheckerLocationAgeMinutes =
      new HistogramMetric(
          "AreaTrafficNotificationStalenessCheckerLocationAgeMinutes",
          FeatureType.NOTIFICATIONS,
          new HistogramBuckets(1, -1, 30));

  /** The number of times that a geofence triggered. */
  public static final CountMetric atnGeofenceTriggeredCount =
      new CountMetric("AreaTrafficNotificationGeofenceTriggeredCount", FeatureType.NOTIFICATIONS);

  /** Result of attempting to add a geofence. */
  public static final CounterMetric atnAddGeofenceResult =
      new CounterMetric("AreaTrafficNotificationAddGeofenceResult", FeatureType.NOTIFICATIONS);

  /** Logs the result of a periodic subscription for area traffic notifications */
  public static final CounterMetric atnPeriodicSubscriptionResult =
      new CounterMetric(
          "AreaTrafficNotificationPeriodicSubscriptionResult", FeatureType.NOTIFICATIONS);

  /** Result of the subscription made when area traffic notifications are toggled on. */
  public static final CounterMetric atnToggledOnSubscriptionResult =
      new CounterMetric(
          "AreaTrafficNotificationToggledOnSubscriptionResult", FeatureType.NOTIFICATIONS);

  /** Result of the subscription made for a stale notification. */
  public static final CounterMetric atnStaleNotificationSubscriptionResult =
      new CounterMetric(
          "AreaTrafficNotificationStaleNotificationSubscriptionResult",
          FeatureType.NOTIFICATIONS);
  /** Result of the subscription made when the exit geofence triggers. */
  public static final CounterMetric atnExitGeofenceSubscriptionResult =
      new CounterMetric(
          "AreaTrafficNotificationExitGeofenceSubscriptionResult",
          FeatureType.NOTIFICATIONS);

  /** ----------- Traffic to Place Notification metrics -------------- */

  /** The result of attempting to register a geofence. */
  public static final CounterMetric tpnDestinationGeofenceConfigurationResult =
      new CounterMetric(
          "TrafficToPlaceNotificationDestinationGeofenceConfigurationResult",
          FeatureType.NOTIFICATIONS);

  /** The delay in milliseconds until the first notification. */
  public static final HistogramMetric tpnFirstNotificationDelayMs =
      new HistogramMetric(
          "TrafficToPlaceNotificationFirstNotificationDelayMs",
          FeatureType.NOTIFICATIONS,
          new HistogramBuckets(
              (int) TimeUnit.SECONDS.toMillis(30),
              0,
              (int) TimeUnit.HOURS.toMillis(4)));

  /** The delay in milliseconds before execution. */
  public static final HistogramMetric tpnExecutionTimeDelayMs =
      new HistogramMetric(
          "TrafficToPlaceNotificationExecutionTimeDelayMs",
          FeatureType.NOTIFICATIONS,
          new HistogramBuckets(30 * 1000, 0, 12 * 60 * 60 * 1000));

  /** The number of times we update the user's list of personal places. */
  public static final CountMetric tpnForceSyncPersonalPlaces =
      new CountMetric(
          "TrafficToPlaceNotificationForceSyncPersonalPlacesCount",
          FeatureType.NOTIFICATIONS);

  /** The number of times a registered destination geofence triggered. */
  public static final CounterMetric tpnGeofenceTriggered =
      new CounterMetric(
          "TrafficToPlaceNotificationGeofenceTriggered", FeatureType.NOTIFICATIONS);

  /** The runtime of the notification service in milliseconds. */
  public static final HistogramMetric tpnServiceRuntimeMs =
      new HistogramMetric(
          "TrafficToPlaceNotificationServiceRuntimeMs",
          FeatureType.NOTIFICATIONS,
          AppComponent.runtimeBuckets);

  /** Metrics on whether session registration at geofences is fine. */
  public static final CounterMetric tpnSessionRegistrationResult =
      new CounterMetric(
          "TrafficToPlaceNotificationSessionRegistrationResult",
          FeatureType.NOTIFICATIONS);

  /** Metrics on what events we find at the geofence: enter, exit, dwell. */
  public static final CounterMetric tpnGeofencingEvent =
      new CounterMetric("TrafficToPlaceNotificationGeofencingEvent", FeatureType.NOTIFICATIONS);

  /** The number of minutes the ETA became slower. */
  public static final HistogramMetric tpnEtaSlowerMins =
      new HistogramMetric(
          "TrafficToPlaceNotificationEtaSlowerMins",
          FeatureType.NOTIFICATIONS);

  /**
   * This histogram is the counterpart of tpnEtaSlowerMins and uses the same two-argument
   * constructor. Faster and slower minutes go to separate histograms, so a single change is
   * recorded in only one of them.
   */
  public static final HistogramMetric tpnEtaFasterMins =
      new HistogramMetric(
          "TrafficToPlaceNotificationEtaFasterMins",
          FeatureType.NOTIFICATIONS);

  /** Transit station notification metrics. */

  public static final CounterMetric tsnEarlyExitKind =
      new CounterMetric(
          "TransitStationNotificationEarlyExitKind", FeatureType.NOTIFICATIONS);

  /** ELSA confidence values. */
  public static final HistogramMetric tsnElsaConfidence =
      new HistogramMetric("TransitStationNotificationElsaConfidence", FeatureType.NOTIFICATIONS);

  /**
   * The nearby-alert and place-update error-code counters are separate objects. An error code from
   * one path is recorded apart from the other.
   */
  public static final CounterMetric tsnNearbyAlertErrorCode =
      new CounterMetric(
          "TransitStationNotificationNearbyAlertErrorCode", FeatureType.NOTIFICATIONS);

  public static final CounterMetric tsnPlaceUpdateErrorCode =
      new CounterMetric(
          "TransitStationNotificationPlaceUpdateErrorCode", FeatureType.NOTIFICATIONS);

  /**
   * This counter passes FeatureType.NOTIFICATIONS like the other transit station fields. Nothing
   * in the declaration links it to the reregistration counter that follows.
   */
  public static final CounterMetric tsnLocationHistoryCheckResult =
      new CounterMetric(
          "TransitStationNotificationLocationHistoryCheckResult", FeatureType.NOTIFICATIONS);

  public static final CounterMetric tsnReregistration =
      new CounterMetric(
          "TransitStationNotificationReregistration", FeatureType.NOTIFICATIONS);

  /**
   * ----------- Transit to Place Notification metrics --------------
   */
  /** The result of attempting to register a geofence. */
  public static final CounterMetric ttpnDestinationGeofenceConfigurationResult =
      new CounterMetric(
          "TransitToPlaceNotificationDestinationGeofenceConfigurationResult",
          FeatureType.NOTIFICATIONS);

  /** The number of times we update the user's list of personal places. */
  public static final CountMetric ttpnForceSyncPersonalPlaces =
      new CountMetric(
          "TransitToPlaceNotificationForceSyncPersonalPlacesCount",
          FeatureType.NOTIFICATIONS);

  /** The number of times a registered destination geofence triggered. */
  public static final CounterMetric ttpnGeofenceTriggered =
      new CounterMetric(
          "TransitToPlaceNotificationGeofenceTriggered", FeatureType.NOTIFICATIONS);

  /** Metrics on what events we find at the geofence: enter, exit, dwell. */
  public static final CounterMetric ttpnEventType =
      new CounterMetric("TransitToPlaceNotificationGeofencingEvent", FeatureType.NOTIFICATIONS);

  /** -- Commute notification metrics -- **/

  public static final CounterMetric cnMinimapNotSupportedReason =
      new CounterMetric(
          "CommuteNotificationMinimapNotSupportedReason", FeatureType.NOTIFICATIONS);

  /**
   * Disk outcomes come as four counters, here and in the next three fields: load and save, each
   * for basemap and route overlay. Each stands alone.
   */
  public static final CounterMetric cnMinimapBasemapCacheDiskLoadOutcome =
      new CounterMetric(
          "CommuteNotificationMinimapBasemapCacheDiskLoadOutcome",
          FeatureType.NOTIFICATIONS);

  public static final CounterMetric cnMinimapRouteOverlayCacheDiskLoadOutcome =
      new CounterMetric(
          "CommuteNotificationMinimapRouteOverlayCacheDiskLoadOutcome",
          FeatureType.NOTIFICATIONS);

  public static final CounterMetric cnMinimapBasemapCacheDiskSaveOutcome =
      new CounterMetric(
          "CommuteNotificationMinimapBasemapCacheDiskSaveOutcome",
          FeatureType.NOTIFICATIONS);

  public static final CounterMetric cnMinimapRouteOverlayCacheDiskSaveOutcome =
      new CounterMetric(
          "CommuteNotificationMinimapRouteOverlayCacheDiskSaveOutcome",
          FeatureType.NOTIFICATIONS);

  /**
   * The RPC fetch outcome is recorded separately from the disk-cache outcomes above, and only for
   * the basemap. No route-overlay RPC counter is declared.
   */
  public static final CounterMetric cnMinimapBasemapRpcFetchOutcome =
      new CounterMetric(
          "CommuteNotificationMinimapBasemapRpcFetchOutcome",
          FeatureType.NOTIFICATIONS);

  public static final CounterMetric cnMinimapImageUsed =
      new CounterMetric("CommuteNotificationMinimapImageUsed", FeatureType.NOTIFICATIONS);

  public static final CounterMetric cnMinimapFallbackIconFetchOutcome =
      new CounterMetric(
          "CommuteNotificationMinimapFallbackIconFetchOutcome",
          FeatureType.NOTIFICATIONS);

  public static final CounterMetric cnMinimapTrafficToPlaceNotificationReceivedOutcome =
      new CounterMetric(
          "CommuteNotificationMinimapTrafficToPlaceNotificationReceivedOutcome",
          FeatureType.NOTIFICATIONS);

  /**
   * Pixel paddings are recorded through CounterMetric, one object per side (top, bottom, left,
   * right). The four are not combined anywhere in this class.
   */
  public static final CounterMetric cnMinimapRouteOverlayTopPaddingPixels =
      new CounterMetric(
          "CommuteNotificationMinimapRouteOverlayTopPaddingPixels",
          FeatureType.NOTIFICATIONS);

  public static final CounterMetric cnMinimapRouteOverlayBottomPaddingPixels =
      new CounterMetric(
          "CommuteNotificationMinimapRouteOverlayBottomPaddingPixels",
          FeatureType.NOTIFICATIONS);

  public static final CounterMetric cnMinimapRouteOverlayLeftPaddingPixels =
      new CounterMetric(
          "CommuteNotificationMinimapRouteOverlayLeftPaddingPixels",
          FeatureType.NOTIFICATIONS);

  public static final CounterMetric cnMinimapRouteOverlayRightPaddingPixels =
      new CounterMetric(
          "CommuteNotificationMinimapRouteOverlayRightPaddingPixels",
          FeatureType.NOTIFICATIONS);

  /**
   * The field name says "cnProber...Count", but the string is "CommuteProberNotificationResult",
   * with no "Count".
   */
  public static final CounterMetric cnProberResultCount =
      new CounterMetric("CommuteProberNotificationResult", FeatureType.NOTIFICATIONS);

  public static final CounterMetric cnSetupPromoNotificationStep =
      new CounterMetric("CommuteSetupPromoNotificationStep", FeatureType.NOTIFICATIONS);

  // -- SmartSpace metrics --
  public static final CounterMetric smartspaceNotificationDeliveryCount =
      new CounterMetric("SmartspaceNotificationDelivery", FeatureType.NOTIFICATIONS);

  /**
   * This passes the same three values as tpnFirstNotificationDelayMs: 30 seconds gives 30,000 and
   * 4 hours gives 14,400,000, both well within int, so the (int) casts lose nothing.
   * tpnExecutionTimeDelayMs instead passes 30 * 1000 = 30,000, then 0, then 12 * 60 * 60 * 1000 =
   * 43,200,000, computed in int arithmetic below Integer.MAX_VALUE.
   */
  public static final HistogramMetric smartspaceNotificationSendLatencyMs =
      new HistogramMetric(
          "SmartspaceNotificationSendLatencyMs",
          FeatureType.NOTIFICATIONS,
          new HistogramBuckets(
              (int) TimeUnit.SECONDS.toMillis(30),
              0,
              (int) TimeUnit.HOURS.toMillis(4)));

  /**
   * The driving and transit processing-outcome counters are separate objects. Their strings add
   * "Commute", which the field names lack.
   */
  public static final CounterMetric smartspaceNotificationProcessingOutcomeDrivingCount =
      new CounterMetric(
          "SmartspaceNotificationProcessingOutcomeDrivingCommute",
          FeatureType.NOTIFICATIONS);

  public static final CounterMetric smartspaceNotificationProcessingOutcomeTransitCount =
      new CounterMetric(
          "SmartspaceNotificationProcessingOutcomeTransitCommute",
          FeatureType.NOTIFICATIONS);

  // Local Discovery notification metrics
  public static final CounterMetric localDiscoveryNotificationAlreadySeenContentCount =
      new CounterMetric(
          "LocalDiscoveryNotificationAlreadySeenContentCount",
          FeatureType.NOTIFICATIONS);

  /**
   * This is the only LazyTimerMetric in the class. Like every field, it is constructed during
   * class initialization from a name and FeatureType.NOTIFICATIONS.
   */
  public static final LazyTimerMetric genericWebviewNotificationLatencyTimer =
      new LazyTimerMetric("GenericWebviewNotificationLatency", FeatureType.NOTIFICATIONS);

  /**
   * This counter shares the "GenericWebviewNotification" stem with the timer above but is a
   * distinct object. Counting and timing are recorded separately.
   */
  public static final CounterMetric genericWebviewNotificationCountMetric =
      new CounterMetric("GenericWebviewNotificationCount", FeatureType.NOTIFICATIONS);

  // Maps 15 notification metrics
  public static final CountMetric maps15NotificationSuppressedCount =
      new CountMetric("Maps15NotificationSuppressFromAppOpen", FeatureType.NOTIFICATIONS);

  /**
   * This uses the two-argument constructor, so unlike smartspaceNotificationSendLatencyMs it
   * passes no HistogramBuckets. The field name carries no unit.
   */
  public static final HistogramMetric maps15NotificationSendLatency =
      new HistogramMetric("Maps15NotificationSendLatency", FeatureType.NOTIFICATIONS);

  // Metric logging the count of non-generic Opt Out actions
  public static final CounterMetric notificationsNonGenericOptOutActionCount =
      new CounterMetric("NotificationsNonGenericOptOutAction", FeatureType.NOTIFICATIONS);

  // Max actions metric for Android N and above
  public static final CounterMetric notificationsMaxActionsVersionNOrAboveCount =
      new CounterMetric("NotificationsMaxActionsVersionNOrAbove", FeatureType.NOTIFICATIONS);

  // Max actions metric for Android versions below N
  public static final CounterMetric notificationsMaxActionsVersionLessThanNCount =
      new CounterMetric("NotificationsMaxActionsVersionLessThanN", FeatureType.NOTIFICATIONS);

  // Metric to count the number of suppressed IHNR actions
  public static final CounterMetric notificationsIhnrSuppressedActionCounts =
      new CounterMetric("NotificationsIhnrSuppressedActionCount", FeatureType.NOTIFICATIONS);
}
