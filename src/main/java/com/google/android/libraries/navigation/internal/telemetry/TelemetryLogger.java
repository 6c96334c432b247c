package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.libraries.navigation.internal.codes.InternedValue;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;

/**
 * Logs telemetry events and statuses.
 */
public interface TelemetryLogger {

  /**
   * The dispatcher sends statuses on the calling thread; there is no asynchronous variant for
   * them.
   */
  void logStatus(SerializableNumbered resource);

  void logEvent(InternedValue event);

  /**
   * Logs the given event asynchronously.
   */
  void logEventAsync(InternedValue event);
}
