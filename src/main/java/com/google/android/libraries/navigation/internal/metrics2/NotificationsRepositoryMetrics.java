/*
 * Declares mismatch counters for the notifications repository as public static final fields, each
 * built at class initialization with a name string and FeatureType.NOTIFICATIONS_REPOSITORY. The
 * class has no methods, so callers read a field and record through its type. Every field except
 * the last two is a CounterMetric; those two are CountMetric.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.CountMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.FeatureType;

/** Counts of mismatches recorded for the notifications repository. */
public final class NotificationsRepositoryMetrics {
  /**
   * Each string here is "NotificationsRepository" followed by the field name with its first letter
   * capitalized. The one exception is mismatchedShouldDisplayAccountNameCount.
   */
  public static final CounterMetric mismatchedExtensionIdCount =
      new CounterMetric("NotificationsRepositoryMismatchedExtensionIdCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedForegroundLocationOnlyCount =
      new CounterMetric("NotificationsRepositoryMismatchedForegroundLocationOnlyCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedInboxCount =
      new CounterMetric("NotificationsRepositoryMismatchedInboxCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedIncognitoCount =
      new CounterMetric("NotificationsRepositoryMismatchedIncognitoCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedIsNotificationEnabledForUserWithParametersCount =
      new CounterMetric("NotificationsRepositoryMismatchedIsNotificationEnabledForUserWithParametersCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  /**
   * Here the string is longer than the field name: it adds "IfMultipleAccountsOnDevice". A search
   * by field name will not find it.
   */
  public static final CounterMetric mismatchedShouldDisplayAccountNameCount =
      new CounterMetric("NotificationsRepositoryMismatchedShouldDisplayAccountNameIfMultipleAccountsOnDeviceCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedGetInlineFeedbackTypeCount =
      new CounterMetric("NotificationsRepositoryMismatchedGetInlineFeedbackTypeCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedGetNotificationChannelConfigCount =
      new CounterMetric("NotificationsRepositoryMismatchedGetNotificationChannelConfigCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedGetNotificationOptingInfoCount =
      new CounterMetric("NotificationsRepositoryMismatchedGetNotificationOptingInfoCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedGetNotificationOptOutUiInfoCount =
      new CounterMetric("NotificationsRepositoryMismatchedGetNotificationOptOutUiInfoCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedGetNotificationIdEnumCount =
      new CounterMetric("NotificationsRepositoryMismatchedGetNotificationIdEnumCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  /**
   * This counter is separate from mismatchedIsNotificationEnabledForUserWithParametersCount and
   * from the generally-enabled-in-system counter below. Each records its own mismatches.
   */
  public static final CounterMetric mismatchedIsNotificationEnabledCount =
      new CounterMetric("NotificationsRepositoryMismatchedIsNotificationEnabledCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedIsNotificationGenerallyEnabledInSystemCount =
      new CounterMetric("NotificationsRepositoryMismatchedIsNotificationGenerallyEnabledInSystemCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedIsUserPreferenceSyncedToServerCount =
      new CounterMetric("NotificationsRepositoryMismatchedIsUserPreferenceSyncedToServerCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  /**
   * The backoff-info and backoff-type mismatches are counted apart, in two distinct objects.
   */
  public static final CounterMetric mismatchedGetBackoffInfoCount =
      new CounterMetric("NotificationsRepositoryMismatchedGetBackoffInfoCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedGetBackoffTypeCount =
      new CounterMetric("NotificationsRepositoryMismatchedGetBackoffTypeCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CounterMetric mismatchedShouldSuppressNotificationForCounterFactualCount =
      new CounterMetric("NotificationsRepositoryMismatchedShouldSuppressNotificationForCounterFactualCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  /**
   * This field and the next are CountMetric rather than CounterMetric, though they take the same
   * two arguments. Callers must use CountMetric's methods on them.
   */
  public static final CountMetric mismatchedShouldDropGenericNotificationCount =
      new CountMetric("NotificationsRepositoryMismatchedShouldDropGenericNotificationCount", FeatureType.NOTIFICATIONS_REPOSITORY);
  public static final CountMetric mismatchedGetNotificationTypeEnumByEnumIdCount =
      new CountMetric("NotificationsRepositoryMismatchedGetNotificationTypeEnumByEnumIdCount", FeatureType.NOTIFICATIONS_REPOSITORY);
}
