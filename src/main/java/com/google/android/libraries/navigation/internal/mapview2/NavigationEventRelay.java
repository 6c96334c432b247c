/*
 * Adapts NavigationListener callbacks in two ways. Taps and long presses are converted to an
 * IntPoint and sent straight to the MapConfig given with each call. Status, clear and zoom
 * notifications are posted as holder objects on the EventBus. Tap-detail and idle callbacks are
 * ignored.
 */
package com.google.android.libraries.navigation.internal.mapview2;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.EmptyHolder;
import com.google.android.libraries.navigation.internal.features.NoOpFeatureHolder;
import com.google.android.libraries.navigation.internal.features.TypeHolder;
import com.google.android.libraries.navigation.internal.features.ZoomLevel;
import com.google.android.libraries.navigation.internal.path.NavigationListener;
import com.google.android.libraries.navigation.internal.path.NavigationStatus;
import com.google.android.libraries.navigation.internal.path.TapDetail;
import com.google.android.libraries.navigation.internal.proto.GestureType;
import com.google.android.libraries.navigation.internal.proto.MapConfig;

/**
 * Forwards taps to the map and navigation events to an {@link EventBus}.
 */
public final class NavigationEventRelay implements NavigationListener {
  private final EventBus dispatcher;

  public NavigationEventRelay(final EventBus dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public void dispatchTap(MapConfig config, LatLngPoint point) {
    // The latitude and longitude are converted to the map's integer point form. The MapConfig
    // comes with each call, so the relay keeps no map reference.
    config.sendGesture(GestureType.TAP, IntPoint.fromLatLng(point.latitude, point.longitude));
  }

  @Override
  public void dispatchLongPress(MapConfig config, LatLngPoint point) {
    config.sendGesture(GestureType.LONG_PRESS, IntPoint.fromLatLng(point.latitude, point.longitude));
  }

  @Override
  public void onTapDetail(MapConfig config, LatLngPoint point, TapDetail detail) {}

  @Override
  public void dispatchStatus(NavigationStatus navigationStatus) {
    // Each status is wrapped in a new TypeHolder before posting.
    this.dispatcher.post(new TypeHolder(navigationStatus));
  }

  @Override
  public void dispatchClear() {
    // Clearing posts the shared NoOpFeatureHolder instance rather than a new object.
    this.dispatcher.post(NoOpFeatureHolder.INSTANCE);
  }

  @Override
  public void dispatchZoom(float zoomScale, boolean isAnimated) {
    // Every zoom posts EmptyHolder first. A ZoomLevel carrying the scale follows only when the
    // zoom is animated, so a non-animated zoom of 2.0 posts just the EmptyHolder.
    this.dispatcher.post(EmptyHolder.INSTANCE);
    if (isAnimated) {
      this.dispatcher.post(new ZoomLevel(zoomScale));
    }
  }

  @Override
  public void onIdle() {}
}
