/*
 * Declares the offline-mode metrics as public static final fields, each built when the class is
 * first initialized from a name string and FeatureType.OFFLINE. Every string is the field name
 * with its first letter capitalized, so the two stay searchable together. The fields mix
 * CounterMetric, CountMetric and HistogramMetric, and every histogram uses the two-argument
 * constructor, so none passes a bucket layout. The class has no methods or shared state. Because
 * none of the fields is a compile-time constant, the first read of any one of them runs every
 * initializer in textual order.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.CountMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.FeatureType;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.HistogramMetric;

/** Counts and Measurements related to offline mode. */
public final class OfflineMetrics {
  /**
   * This declaration sits on one line while the rest are wrapped, with no effect on behavior.
   */
  public static final CounterMetric offlineNotificationCount = new CounterMetric("OfflineNotificationCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineAreasUpdateFailureCount =
      new CounterMetric("OfflineAreasUpdateFailureCount", FeatureType.OFFLINE);
  /**
   * This is a separate object from offlineAreasUpdateFailureCount. A failure recorded by update
   * type does not feed the plain failure count unless the caller records to both.
   */
  public static final CounterMetric offlineAreasUpdateFailureCountByUpdateType =
      new CounterMetric("OfflineAreasUpdateFailureCountByUpdateType",  FeatureType.OFFLINE);
  /**
   * Success here is a CountMetric, while its by-update-type counterpart below is a CounterMetric.
   * The two are therefore recorded through different APIs.
   */
  public static final CountMetric offlineAreasUpdateSuccessCount =
      new CountMetric("OfflineAreasUpdateSuccessCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineAreasUpdateSuccessCountByUpdateType =
      new CounterMetric("OfflineAreasUpdateSuccessCountByUpdateType",  FeatureType.OFFLINE);
  public static final CounterMetric offlineAreasUpdateStartCount =
      new CounterMetric("OfflineAreasUpdateStartCount", FeatureType.OFFLINE);
  /**
   * The job-service, GCM-service and manual-download trim-memory counters are three independent
   * objects, one per service.
   */
  public static final CounterMetric offlineAutoUpdateJobServiceTrimMemoryCount =
      new CounterMetric("OfflineAutoUpdateJobServiceTrimMemoryCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineAutoUpdateGcmServiceTrimMemoryCount =
      new CounterMetric("OfflineAutoUpdateGcmServiceTrimMemoryCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineManualDownloadServiceTrimMemoryCount =
      new CounterMetric("OfflineManualDownloadServiceTrimMemoryCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineAutoUpdateStartCountByExecutionPolicy =
      new CounterMetric("OfflineAutoUpdateStartCountByExecutionPolicy", FeatureType.OFFLINE);
  /**
   * The seconds unit exists only in the name. Like every histogram in this class, it passes no
   * HistogramBuckets.
   */
  public static final HistogramMetric offlineAutoUpdateJobInterruptionTimeSeconds =
      new HistogramMetric("OfflineAutoUpdateJobInterruptionTimeSeconds", FeatureType.OFFLINE);
  public static final CountMetric offlineDynamicPaddingLanguageChangeCount =
      new CountMetric("OfflineDynamicPaddingLanguageChangeCount", FeatureType.OFFLINE);
  public static final CountMetric offlineExpiredRegionDeleteCount =
      new CountMetric("OfflineExpiredRegionDeleteCount", FeatureType.OFFLINE);
  /**
   * The freshness breakdown is a CounterMetric separate from offlineExpiredRegionDeleteCount,
   * which is a CountMetric. A delete counted in one is not counted in the other unless both are
   * recorded.
   */
  public static final CounterMetric offlineExpiredRegionDeleteCountByFreshness =
      new CounterMetric("OfflineExpiredRegionDeleteCountByFreshness", FeatureType.OFFLINE);
  public static final CountMetric offlineAutoUpdateWhileLoggedOutCount =
      new CountMetric("OfflineAutoUpdateWhileLoggedOutCount", FeatureType.OFFLINE);
  public static final CountMetric offlineAutoUpdateWhileSdCardUnmountedCount =
      new CountMetric("OfflineAutoUpdateWhileSdCardUnmountedCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineUpdateDeferralReason =
      new CounterMetric("OfflineUpdateDeferralReason", FeatureType.OFFLINE);
  public static final CounterMetric offlineEjectCount =
      new CounterMetric("OfflineEjectCount", FeatureType.OFFLINE);
  /**
   * There are four client-wait histograms: auto, manual, dynamic and an unqualified one at
   * offlineUpdateClientWaitTimeSeconds. They are distinct objects, so the unqualified one receives
   * only what callers record to it directly.
   */
  public static final HistogramMetric offlineAutoUpdateClientWaitTimeSeconds =
      new HistogramMetric("OfflineAutoUpdateClientWaitTimeSeconds", FeatureType.OFFLINE);
  public static final HistogramMetric offlineManualUpdateClientWaitTimeSeconds =
      new HistogramMetric("OfflineManualUpdateClientWaitTimeSeconds", FeatureType.OFFLINE);
  public static final HistogramMetric offlineDynamicUpdateClientWaitTimeSeconds =
      new HistogramMetric("OfflineDynamicUpdateClientWaitTimeSeconds", FeatureType.OFFLINE);
  public static final HistogramMetric offlineUpdateClientWaitTimeSeconds =
      new HistogramMetric("OfflineUpdateClientWaitTimeSeconds", FeatureType.OFFLINE);
  public static final CounterMetric offlineExternalSearchCount =
      new CounterMetric("OfflineExternalSearchCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineExternalSearchDirectionsCount =
      new CounterMetric("OfflineExternalSearchDirectionsCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineNativeInfrastructureFailureCount =
      new CounterMetric("OfflineNativeInfrastructureFailureCount", FeatureType.OFFLINE);
  /**
   * The DB-full failures are measured twice, by free MB and by used MB. These two histograms are
   * separate from offlineNativeInfrastructureFailureCount.
   */
  public static final HistogramMetric offlineNativeInfrastructureFailureDbFullByFreeMb =
      new HistogramMetric("OfflineNativeInfrastructureFailureDbFullByFreeMb", FeatureType.OFFLINE);
  public static final HistogramMetric offlineNativeInfrastructureFailureDbFullByUsedMb =
      new HistogramMetric("OfflineNativeInfrastructureFailureDbFullByUsedMb", FeatureType.OFFLINE);
  public static final CountMetric offlineNativeInfrastructureMigrationCount =
      new CountMetric("OfflineNativeInfrastructureMigrationCount", FeatureType.OFFLINE);
  public static final CountMetric offlineNativeInfrastructureUnexpectedNullState =
      new CountMetric("OfflineNativeInfrastructureUnexpectedNullState", FeatureType.OFFLINE);
  public static final HistogramMetric offlineAutodownloadStorageDeficitMegaBytes =
      new HistogramMetric("OfflineAutodownloadStorageDeficitMegaBytes", FeatureType.OFFLINE);
  public static final CountMetric offlineAreasUpdateTimeoutCount =
      new CountMetric("OfflineAreasUpdateTimeoutCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineAreasDaysSinceUsedCount =
      new CounterMetric("OfflineAreasDaysSinceUsedCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineAutoUpdateScheduleCountByState =
      new CounterMetric("OfflineAutoUpdateScheduleCountByState", FeatureType.OFFLINE);
  /**
   * Despite "StartCount" in the name, this is a HistogramMetric, not a counter. Its name says it
   * groups by hours since the last start.
   */
  public static final HistogramMetric offlineAutoUpdateStartCountByHoursSinceLast =
      new HistogramMetric("OfflineAutoUpdateStartCountByHoursSinceLast", FeatureType.OFFLINE);
  public static final CountMetric offlineRegionNameFromPassiveAssistCount =
      new CountMetric("OfflineRegionNameFromPassiveAssistCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineDiffApplicationFailureByResourceType =
      new CounterMetric("OfflineDiffApplicationFailureByResourceType", FeatureType.OFFLINE);
  public static final CounterMetric offlineDiffApplicationFailureByLoggedCode =
      new CounterMetric("OfflineDiffApplicationFailureByLoggedCode", FeatureType.OFFLINE);
  public static final CounterMetric offlineInsufficientSpaceToPerformUpdate =
      new CounterMetric("OfflineInsufficientSpaceToPerformUpdate", FeatureType.OFFLINE);
  public static final CounterMetric offlineManualRegionDownloadOfflineablePointsCount =
      new CounterMetric("OfflineManualRegionDownloadOfflineablePointsCount", FeatureType.OFFLINE);
  /**
   * This wait time is a CounterMetric, whereas the client wait times above are HistogramMetric. It
   * is recorded through a different API.
   */
  public static final CounterMetric offlineManualRegionDownloadOfflineabilityWaitTimeSeconds =
      new CounterMetric(
          "OfflineManualRegionDownloadOfflineabilityWaitTimeSeconds", FeatureType.OFFLINE);
  /**
   * The failures and success counts for offlineability are two separate CountMetric objects.
   */
  public static final CountMetric offlineManualRegionDownloadOfflineabilityFailures =
      new CountMetric("OfflineManualRegionDownloadOfflineabilityFailures", FeatureType.OFFLINE);
  public static final CountMetric offlineManualRegionDownloadOfflineabilitySuccess =
      new CountMetric("OfflineManualRegionDownloadOfflineabilitySuccess", FeatureType.OFFLINE);
  public static final CountMetric offlineAccountListUpdatedButUnavailable =
      new CountMetric("OfflineAccountListUpdatedButUnavailable", FeatureType.OFFLINE);
  /**
   * Execution and timeout exceptions are counted separately for downloads, and the same split
   * repeats for nav-session logging in the next two fields.
   */
  public static final CounterMetric offlineMapsDownloadExecutionExceptionCount =
      new CounterMetric("OfflineMapsDownloadExecutionExceptionCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineMapsDownloadTimeoutExceptionCount =
      new CounterMetric("OfflineMapsDownloadTimeoutExceptionCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineNavSessionLoggingExecutionExceptionCount =
      new CounterMetric("OfflineNavSessionLoggingExecutionExceptionCount", FeatureType.OFFLINE);
  public static final CounterMetric offlineNavSessionLoggingTimeoutExceptionCount =
      new CounterMetric("OfflineNavSessionLoggingTimeoutExceptionCount", FeatureType.OFFLINE);
  /**
   * The coverage-monitor failures and successes for location requests are separate CountMetric
   * objects.
   */
  public static final CountMetric offlineCoverageMonitorRequestLocationFailures =
      new CountMetric("OfflineCoverageMonitorRequestLocationFailures", FeatureType.OFFLINE);
  public static final CountMetric offlineCoverageMonitorRequestLocationSuccess =
      new CountMetric("OfflineCoverageMonitorRequestLocationSuccess", FeatureType.OFFLINE);
  /**
   * This is the last field, a CounterMetric under FeatureType.OFFLINE like its neighbors.
   */
  public static final CounterMetric offlinePaintStyleTableResourceMissing =
      new CounterMetric("OfflinePaintStyleTableResourceMissing", FeatureType.OFFLINE);
}
