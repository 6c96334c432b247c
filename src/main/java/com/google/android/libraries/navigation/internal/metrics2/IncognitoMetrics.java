/*
 * Declares the Incognito feature's metrics, all built once in one static initializer when the
 * class is first initialized. Four are published as blank final constants that the block assigns;
 * every other metric is constructed and its reference dropped. Some duration metrics pass
 * SIZE_BUCKETS as a third argument while others use the two-argument form.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import static com.google.android.libraries.navigation.internal.metrics2.MetricBuckets.SIZE_BUCKETS;
import static com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.FeatureType.INCOGNITO;

import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.IntMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.TimerMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.TotalDurationMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.LazyStopwatchMetric;

/** Metrics for Incognito mode */
public final class IncognitoMetrics {

  /**
   * Blank final: Java requires the static block below to assign it exactly once, or compilation
   * fails; the same holds for the three constants that follow.
   */
  public static final IntMetric INCOGNITO_CLIENT_PARAMETERS_PREFETCH_STATUS;

  public static final IntMetric INCOGNITO_ZWIEBACK_PREFETCH_STATUS;

  public static final IntMetric INCOGNITO_CLIENT_PARAMETERS_CACHE_STATUS;

  /**
   * The only timer in the class; it is set by the static block during class initialization.
   */
  public static final TimerMetric INCOGNITO_CLIENT_PARAMETERS_FETCH_TIME;

  // Metrics without a field of their own are only constructed here.
  static {
    // The result is discarded, so no code here can use this metric afterward; the same applies to
    // each unassigned construction below.
    new CounterMetric("IncognitoHeaderTappedCount", INCOGNITO);
    new CounterMetric("IncognitoRestartActivityCalledCount", INCOGNITO);
    new CounterMetric("IncognitoRestartActivityInvokedCount", INCOGNITO);
    new IntMetric("IncognitoRestartAttemptsCount", INCOGNITO);
    new CounterMetric("IncognitoLaunchedByRestartActivityCount", INCOGNITO);
    new CounterMetric("IncognitoSafeInboundIntentCount", INCOGNITO);
    new CounterMetric("IncognitoDiscardUnsafeInboundIntentCount", INCOGNITO);
    new CounterMetric("IncognitoReprocessUnsafeInboundIntentCount", INCOGNITO);
    new CounterMetric("IncognitoSafeOutboundIntentCount", INCOGNITO);
    new CounterMetric("IncognitoDiscardUnsafeOutboundIntentCount", INCOGNITO);
    new CounterMetric("IncognitoLaunchUnsafeOutboundIntentCount", INCOGNITO);

    // Assignments are interleaved with discarded constructions; statements run top to bottom, so
    // this constant is set after the eleven metrics above are built.
    INCOGNITO_CLIENT_PARAMETERS_PREFETCH_STATUS =
        new IntMetric("IncognitoClientParametersPrefetchStatus", INCOGNITO);

    INCOGNITO_ZWIEBACK_PREFETCH_STATUS =
        new IntMetric("IncognitoZwiebackPrefetchStatus", INCOGNITO);

    INCOGNITO_CLIENT_PARAMETERS_CACHE_STATUS =
        new IntMetric("IncognitoClientParametersCacheStatus", INCOGNITO);

    new IntMetric("IncognitoClientParametersDeleteStatus", INCOGNITO);

    INCOGNITO_CLIENT_PARAMETERS_FETCH_TIME =
        new TimerMetric("IncognitoClientParametersFetchTime", INCOGNITO);

    new IntMetric("IncognitoTransitionResult", INCOGNITO);

    new IntMetric("IncognitoEnterTransitionResult", INCOGNITO);

    new IntMetric("IncognitoExitTransitionResult", INCOGNITO);

    new CounterMetric("IncognitoGmscoreUpgradeDialogShownCount", INCOGNITO);

    // Passes SIZE_BUCKETS, unlike the two-argument TotalDurationMetric calls further down.
    new TotalDurationMetric("IncognitoSessionDurationInMinutes", INCOGNITO, SIZE_BUCKETS);

    new LazyStopwatchMetric("IncognitoForegroundTime", INCOGNITO, SIZE_BUCKETS);

    new IntMetric("IncognitoUlrNotificationResult", INCOGNITO);

    new IntMetric("IncognitoEntryNumTries", INCOGNITO);

    new CounterMetric("IncognitoGmmProcessStartedEarlyCount", INCOGNITO);

    // Two-argument form: no bucket set is given, unlike the session duration metric above.
    new TotalDurationMetric("IncognitoRestartLatency", INCOGNITO);

    new TotalDurationMetric("IncognitoEnterTransitionTime", INCOGNITO);

    new TotalDurationMetric("IncognitoExitTransitionTime", INCOGNITO);

    new CounterMetric("SignedInSharedPrefNotRestoredCount", INCOGNITO);

    new CounterMetric("TurnOffIncognitoViaExitPromptsCount", INCOGNITO);

    new CounterMetric("IncognitoDiscardExitPromptsCount", INCOGNITO);

    new IntMetric("IncognitoMigrationResult", INCOGNITO);

    // Each unsuffixed name and its V1 variant are distinct constructor calls, so both metrics are
    // built.
    new CounterMetric("IncognitoDailyActiveSessionsCount", INCOGNITO);
    new CounterMetric("IncognitoDailyActiveSessionsCountV1", INCOGNITO);
    new CounterMetric("IncognitoDailyActiveUsersCount", INCOGNITO);
    new CounterMetric("IncognitoDailyActiveUsersCountV1", INCOGNITO);

    new CounterMetric("IncognitoExitForContextWrappingFailureCount", INCOGNITO);
  }
}
