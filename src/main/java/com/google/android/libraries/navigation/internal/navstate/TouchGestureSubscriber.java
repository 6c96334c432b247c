/*
 * Connects one TouchGestureHandler to the event bus for nine event types. register puts one
 * subscriber per event class into an EventMap, each with its own index from 0 to 8 and each
 * running on the UI thread. It then registers the map keyed by the handler. dispatch switches on
 * the stored index, casts the event to the class that index was registered under, and calls the
 * matching handler method. Adding an event type means adding a put with a new index and a case
 * that uses the same index.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.cameraevents.CameraMoveEvent;
import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.features.BaseFeature;
import com.google.android.libraries.navigation.internal.features.MapFeature;
import com.google.android.libraries.navigation.internal.features.ScreenFeature;
import com.google.android.libraries.navigation.internal.features.TrackingConfig;
import com.google.android.libraries.navigation.internal.features.TypeHolder;
import com.google.android.libraries.navigation.internal.features.ZoomLevel;
import com.google.android.libraries.navigation.internal.routes.RouteKey;
import com.google.android.libraries.navigation.internal.session.CallbackHolder;

/**
 * Registers the listener with the EventBus and dispatches events directly to it.
 */
public final class TouchGestureSubscriber<T> extends AbstractSubscriber<T> {
  /**
   * Fixed per subscriber when it is built; it picks which handler method dispatch calls.
   */
  private final int caseIndex;

  private TouchGestureSubscriber(
      int caseIndex, Class<?> eventType, T listener, ExecutorType executorType) {
    super(eventType, listener, executorType);
    this.caseIndex = caseIndex;
  }

  /**
   * Builds one map of nine subscribers, one per event class, all sharing the same listener.
   */
  public static void register(EventBus eventBus, TouchGestureHandler listener) {
    EventMap.EventMapBuilder _builder =
        new EventMap.EventMapBuilder<>();
    // Index 0 pairs TypeHolder with onFingerEvent, the only handler method that records gesture
    // state.
    _builder.put(
        TypeHolder.class,
        new TouchGestureSubscriber(
            0, TypeHolder.class, listener, ExecutorType.UI_THREAD));

    _builder.put(
        ZoomLevel.class,
        new TouchGestureSubscriber(
            1, ZoomLevel.class, listener, ExecutorType.UI_THREAD));

    _builder.put(
        CameraMoveEvent.class,
        new TouchGestureSubscriber(
            2,
            CameraMoveEvent.class,
            listener,
            ExecutorType.UI_THREAD));

    // Index 3: MapFeature events reach onCameraIdleEvent.
    _builder.put(
        MapFeature.class,
        new TouchGestureSubscriber(
            3, MapFeature.class, listener, ExecutorType.UI_THREAD));

    // Index 4: BaseFeature events reach onTapEvent.
    _builder.put(
        BaseFeature.class,
        new TouchGestureSubscriber(
            4, BaseFeature.class, listener, ExecutorType.UI_THREAD));

    _builder.put(
        CallbackHolder.class,
        new TouchGestureSubscriber(
            5, CallbackHolder.class, listener, ExecutorType.UI_THREAD));

    _builder.put(
        TrackingConfig.class,
        new TouchGestureSubscriber(
            6, TrackingConfig.class, listener, ExecutorType.UI_THREAD));

    _builder.put(
        RouteKey.class,
        new TouchGestureSubscriber(
            7, RouteKey.class, listener, ExecutorType.UI_THREAD));

    // Index 8: ScreenFeature events reach onResetEvent.
    _builder.put(
        ScreenFeature.class,
        new TouchGestureSubscriber(
            8, ScreenFeature.class, listener, ExecutorType.UI_THREAD));

    // The handler is the registration key for all nine subscribers.
    eventBus.register(listener, (EventMap) _builder.build());
  }

  @Override
  public final void dispatch(Object event) {
    // Each case casts the event to the class registered for its index; if the index and class did
    // not match, the cast would throw ClassCastException.
    switch (this.caseIndex) {
      case 0:
        ((TouchGestureHandler) this.listener).onFingerEvent((TypeHolder) event); return;
      case 1:
        ((TouchGestureHandler) this.listener).onZoomEvent((ZoomLevel) event); return;
      case 2:
        ((TouchGestureHandler) this.listener).onCameraMoveEvent((CameraMoveEvent) event); return;
      case 3:
        ((TouchGestureHandler) this.listener).onCameraIdleEvent((MapFeature) event); return;
      case 4:
        ((TouchGestureHandler) this.listener).onTapEvent((BaseFeature) event); return;
      case 5:
        ((TouchGestureHandler) this.listener).onMapTapEvent((CallbackHolder) event); return;
      case 6:
        ((TouchGestureHandler) this.listener).onGestureEndEvent((TrackingConfig) event); return;
      case 7:
        ((TouchGestureHandler) this.listener).onOverlayTapEvent((RouteKey) event); return;
      case 8:
        ((TouchGestureHandler) this.listener).onResetEvent((ScreenFeature) event); return;
    }
    // Reached only when caseIndex is outside 0 to 8.
    throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
  }
}
