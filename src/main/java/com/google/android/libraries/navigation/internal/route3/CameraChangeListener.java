/*
 * Receives map padding changes, applies them to a map overlay controller and records one telemetry
 * event for each change.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.codes.FeatureFlags;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryLogger;

import java.lang.ref.WeakReference;

/** Applies padding changes to the map overlay and logs them. */
public final class CameraChangeListener implements com.google.android.gms.maps.c.h_2 {
  /**
   * Both targets are held weakly, so this listener does not keep the controller or the logger from
   * being garbage collected.
   */
  private final WeakReference<MapOverlayController> navigatorRef;
  private final WeakReference<TelemetryLogger> eventLoggerRef;

  public CameraChangeListener(MapOverlayController navigator, TelemetryLogger eventLogger) {
    this.navigatorRef = new WeakReference<>(navigator);
    this.eventLoggerRef = new WeakReference<>(eventLogger);
  }

  @Override
  public final void a(int left, int top, int right, int bottom) {
    // Once either target has been collected, the change is dropped entirely: no padding is applied
    // and nothing is logged.
    if (navigatorRef.get() == null || eventLoggerRef.get() == null) {
      return;
    }

    navigatorRef.get().setPadding(left, top, right, bottom);
    eventLoggerRef.get().logEvent(FeatureFlags.MAP_PADDING_CHANGED);
  }
}
