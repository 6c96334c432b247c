/*
 * Callback contract: one method delivers each location fix with a possibly null accuracy, signal
 * confidence, source, time offset and speed; the other reports an int status code.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.guidance.LocationSignal;

/** Receives location updates and status changes. */
public interface NavigationListener {
  void onLocationUpdate(
      float latitude,
      float longitude,
      Float accuracy,
      LocationSignal.Confidence lane,
      LocationSignal.Source providerSource,
      float timeOffset,
      float speed);

  void onStatusChanged(int display);
}
