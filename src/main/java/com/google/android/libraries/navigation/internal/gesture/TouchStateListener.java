package com.google.android.libraries.navigation.internal.gesture;

import android.view.GestureDetector;

/** Combines Android's gesture listeners with queries on the current touch state. */
public interface TouchStateListener
    extends GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

  /**
   * These queries take no event, so an implementation must keep its state between callbacks.
   */
  boolean isFlinging();

  boolean isPanning();

  boolean isRotating();

  boolean isZooming();

  void onFinish();
}
