/*
 * Receives callbacks from GestureRecognizer and its recognizers, on top of Android's gesture and
 * double-tap callbacks; each recognizer maps its start, commit and continue hooks onto some of
 * these.
 */
package com.google.android.libraries.navigation.internal.gesture;

import android.view.GestureDetector;

/** Handles all of the events produced by a {@link GestureRecognizer}. */
public interface RecognizerListener
    extends GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

  /**
   * GestureRecognizer calls this after each ACTION_UP or ACTION_CANCEL and ignores the result.
   */
  boolean isTracking();

  /**
   * The flag is true from two-finger taps, false from zoom.
   */
  boolean onRecognizedAxis(GestureRecognizer recognizer, boolean horizontal);

  void onCancelledAxis(GestureRecognizer recognizer, boolean horizontal);

  boolean onRecognized(GestureRecognizer recognizer);

  boolean shouldBeginAxis(GestureRecognizer recognizer, boolean horizontal);

  void onEnd(GestureRecognizer recognizer);

  boolean shouldBegin(GestureRecognizer recognizer);

  void onCancelled(GestureRecognizer recognizer);

  void onPan(GestureRecognizer recognizer);

  boolean onRotate(GestureRecognizer recognizer);

  boolean onZoom(GestureRecognizer recognizer);

  boolean onSwipe(GestureRecognizer recognizer);

  boolean onHold(GestureRecognizer recognizer);
}
