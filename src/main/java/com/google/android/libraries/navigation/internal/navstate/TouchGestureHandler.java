/*
 * Forwards map gesture and camera events to a MapGestureListener, but only while the host is
 * non-null and active; otherwise they are dropped and handle returns false. Only finger events
 * keep state. At the first finger down it records the camera target and bearing. At the last
 * finger up it compares the current camera with that record, reports through onInteractionChanged
 * whether the camera stayed near, and clears the record. Every other event handler passes its
 * event straight to one listener method. TouchGestureSubscriber delivers these events on the UI
 * thread.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.cameraevents.CameraMoveEvent;
import com.google.android.libraries.navigation.internal.cameramodel.CameraModel;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.BaseFeature;
import com.google.android.libraries.navigation.internal.features.Event;
import com.google.android.libraries.navigation.internal.features.EventListener;
import com.google.android.libraries.navigation.internal.features.MapFeature;
import com.google.android.libraries.navigation.internal.features.ScreenFeature;
import com.google.android.libraries.navigation.internal.features.TrackingConfig;
import com.google.android.libraries.navigation.internal.features.TypeHolder;
import com.google.android.libraries.navigation.internal.features.ZoomLevel;
import com.google.android.libraries.navigation.internal.markers.OverlayProvider;
import com.google.android.libraries.navigation.internal.navcontroller.ControllerHost;
import com.google.android.libraries.navigation.internal.routes.RouteKey;
import com.google.android.libraries.navigation.internal.session.CallbackHolder;
import com.google.android.libraries.navigation.internal.touch.TouchAction;
import com.google.android.libraries.navigation.internal.util.MathUtil;

public final class TouchGestureHandler implements EventListener {
  private final MapGestureListener listener;
  /**
   * Set together with firstTouchAngle at the first finger down and cleared together at the last
   * finger up; null means no gesture has been recorded.
   */
  private IntPoint firstTouchPoint = null;

  private Float firstTouchAngle = null;

  private final OverlayProvider mapContainer;
  /**
   * Public and reassignable; a null host counts as inactive, so every event is then ignored.
   */
  public ControllerHost host;

  public TouchGestureHandler(
      ControllerHost host, OverlayProvider mapContainer, MapGestureListener listener) {
    this.host = Checks.checkNotNull(host, "host");
    this.mapContainer = Checks.checkNotNull(mapContainer, "mapContainer");
    this.listener = Checks.checkNotNull(listener, "listener");
  }

  public final void register(EventBus eventBus) {
    eventBus.unregister(this);
  }

  public final void onFingerEvent(TypeHolder event) {
    if (!isHostActive(this.host)) {
      return;
    }
    LayerStore layerStore = this.mapContainer.getOverlay();
    TouchAction fingerAction = event.type;
    if (fingerAction == TouchAction.FIRST_FINGER_DOWN) {
      // Takes the camera's target and bearing, not the touch position, as the reference the later
      // comparison measures against.
      this.firstTouchPoint = layerStore.getCameraModel().target;
      this.firstTouchAngle = layerStore.getCameraModel().bearing;
    } else if (fingerAction == TouchAction.LAST_FINGER_UP) {
      IntPoint firstTouchPoint = this.firstTouchPoint;
      Float firstTouch = this.firstTouchAngle;
      // A last finger up with no recorded first finger down reports nothing, for example when the
      // down arrived while the host was inactive.
      if (firstTouchPoint != null && firstTouch != null) {
        boolean zoomMode = isNearInspectPoint(layerStore, firstTouchPoint, firstTouch.floatValue());
        this.listener.onInteractionChanged(zoomMode);
        // Cleared only after a report, so the next gesture starts from its own first finger down.
        this.firstTouchPoint = null;
        this.firstTouchAngle = null;
      }
    }
  }

  public final void onZoomEvent(ZoomLevel event) {
    if (!isHostActive(this.host)) {
      return;
    }
    this.listener.onBearingChanged(event.zoomLevel);
  }

  public final void onCameraMoveEvent(CameraMoveEvent event) {
    if (!isHostActive(this.host)) {
      return;
    }
    this.listener.onCameraMove(event);
  }

  public final void onCameraIdleEvent(MapFeature event) {
    if (!isHostActive(this.host)) {
      return;
    }
    this.listener.onCameraIdle(event);
  }

  public final void onTapEvent(BaseFeature event) {
    if (!isHostActive(this.host)) {
      return;
    }
    this.listener.onReset();
  }

  @Override
  public final boolean handle(Event event) {
    if (!isHostActive(this.host)) {
      return false;
    }
    // The listener's result is returned unchanged, telling the caller whether the event was
    // handled.
    return this.listener.onTouchEvent(event);
  }

  public final void onMapTapEvent(CallbackHolder event) {
    if (!isHostActive(this.host)) {
      return;
    }
    this.listener.onMapTap(event);
  }

  public final void onGestureEndEvent(TrackingConfig event) {
    if (!isHostActive(this.host)) {
      return;
    }
    this.listener.onGestureEnd(event);
  }

  public final void onOverlayTapEvent(RouteKey event) {
    if (!isHostActive(this.host)) {
      return;
    }
    this.listener.onOverlayTap(event);
  }

  public final void onResetEvent(ScreenFeature event) {
    if (!isHostActive(this.host)) {
      return;
    }
    this.listener.onFinish();
  }

  /** Whether the camera is still close in position and bearing to where the touch began. */
  private static boolean isNearInspectPoint(
      LayerStore layerStore, IntPoint inspectPoint, float touchHeading) {
    CameraModel cameraModel = layerStore.getCameraModel();
    float mapHeading = cameraModel.bearing;
    // Example: bearing 30 at touch down and 50 now gives a delta of 20, under the 25 limit. The
    // difference is passed through MathUtil.wrapSignedDegrees before the absolute value is taken.
    float deltaHeading = Math.abs(MathUtil.wrapSignedDegrees(mapHeading - touchHeading));
    // The distance is divided by the camera scale and then by the screen density. Example: 300 / 2
    // / 3 = 50, which is not under 40, so the camera is not near and the whole result is false.
    return (inspectPoint.distanceTo(cameraModel.target) / CameraMath.getScale(layerStore)
            / layerStore.getDensity() < 40.0f
        && deltaHeading < 25.0f);
  }

  private static boolean isHostActive(ControllerHost host) {
    // True only when the host is present and reports itself active.
    return (host != null && host.isActive());
  }
}
