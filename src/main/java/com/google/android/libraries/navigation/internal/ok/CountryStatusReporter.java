/*
 * Turns each cache lookup result into a metric: recordFlag maps the key to its own flag in the
 * SessionRecorder and sets that flag to whether the lookup hit.
 */
package com.google.android.libraries.navigation.internal.ok;

import com.google.android.libraries.navigation.internal.metrics.FlagHandle;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;

/** Reports metrics about the availability of cached country info. */
public final class CountryStatusReporter {
  private final SessionRecorder flagStore;

  /* package */ CountryStatusReporter(SessionRecorder flagStore) {
    this.flagStore = flagStore;
  }

  /* package */ void recordFlag(CountryCacheKey key, boolean value) {
    // All three constants have cases, so default records nothing; a null key throws
    // NullPointerException at the switch.
    switch (key) {
      case NETWORK_COUNTRY_KEY:
        ((FlagHandle) flagStore.metric(MetricKeys.NETWORK_COUNTRY)).setValue(value);
        break;
      case PHONE_TYPE_KEY:
        ((FlagHandle) flagStore.metric(MetricKeys.PHONE_TYPE)).setValue(value);
        break;
      case SIM_COUNTRY_KEY:
        ((FlagHandle) flagStore.metric(MetricKeys.SIM_COUNTRY)).setValue(value);
        break;
      default:
        break;
    }
  }
}
