package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.cameraevents.CameraMoveEvent;
import com.google.android.libraries.navigation.internal.features.Event;
import com.google.android.libraries.navigation.internal.features.MapFeature;
import com.google.android.libraries.navigation.internal.features.TrackingConfig;
import com.google.android.libraries.navigation.internal.routes.RouteKey;
import com.google.android.libraries.navigation.internal.session.CallbackHolder;

/**
 * Receives the map gesture events forwarded by {@link TouchGestureHandler}.
 */
public interface MapGestureListener {

  /**
   * Called when the last finger is lifted, with whether the camera stayed close to where the
   * gesture began.
   */
  void onInteractionChanged(boolean zoomMode);

  void onGestureEnd(TrackingConfig tracking);

  void onMapTap(CallbackHolder position);

  void onCameraIdle(MapFeature view);

  /**
   * Called by TouchGestureHandler for ScreenFeature events.
   */
  void onFinish();

  void onOverlayTap(RouteKey routeKey);

  /**
   * Called by TouchGestureHandler for BaseFeature tap events.
   */
  void onReset();

  /**
   * Receives the zoom level taken from ZoomLevel events, as forwarded by TouchGestureHandler.
   */
  void onBearingChanged(float target);

  void onCameraMove(CameraMoveEvent marker);

  /**
   * The return value is passed back by TouchGestureHandler.handle.
   */
  boolean onTouchEvent(Event motion);
}
