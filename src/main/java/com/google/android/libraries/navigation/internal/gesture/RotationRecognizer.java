package com.google.android.libraries.navigation.internal.gesture;

import java.util.LinkedList;
import java.util.List;

/** Recognizes two-finger rotation gestures. */
public final class RotationRecognizer extends Recognizer {
  public RotationRecognizer(RecognizerListener listener) {
    super(listener);
  }

  /**
   * Recognizes once the angle between the fingers has changed by at least 5 degrees (10 degrees
   * while other recognizers are active) since the first multi-pointer event, and the rotation
   * outweighs the change in finger distance.
   */
  @Override
  public int recognize(
      long eventTimeOffset, LinkedList<TouchPath> history, List<Recognizer> recognizers) {
    // Fails while zoom or two-finger tap is active, so rotation never runs alongside them.
    for (Recognizer recognizer : recognizers) {
      if (recognizer.allowsRepeat()) {
        return RecognitionResult.FAILED;
      }
    }

    // Needs at least three events before deciding.
    if (history.size() < 3) {
      return RecognitionResult.PENDING;
    }

    // Find the first multi-pointer event
    TouchPath startEvent = null;
    for (TouchPath event : history) {
      if (event.getPointerCount() > 1) {
        startEvent = event;
        break;
      }
    }

    TouchPath endEvent = history.getLast();
    if (startEvent == null) {
      return RecognitionResult.FAILED;
    }

    float minAngle;
    if (endEvent.getPointerCount() <= 1) {
      return RecognitionResult.FAILED;
    }

    // The minimum angle is doubled while other recognizers are active
    if (recognizers.isEmpty()) {
      minAngle = 0.08726646f;
    } else {
      minAngle = 0.17453292f;
    }

    float angleDelta = Math.abs(angleDifference(startEvent.getAngle(), endEvent.getAngle()));
    if (angleDelta < minAngle) {
      return RecognitionResult.FAILED;
    }

    // Mean contact size used to scale lengths. For example, major 40 and minor 30 give 35, so
    // fingers 70 px apart give a pinch of 2.
    float touchSpan = 0.5f * (endEvent.getTouchMajor() + endEvent.getTouchMinor());
    float pinch = endEvent.getLength() / touchSpan;
    // Fingers closer than 0.75 touch spans fail.
    if (pinch < 0.75f) {
      return RecognitionResult.FAILED;
    }

    float scaleDelta = Math.abs(pinch - startEvent.getLength() / touchSpan);
    // Without any change in finger distance the rotation dominates
    if (scaleDelta == 0) {
      return RecognitionResult.RECOGNIZED;
    }

    // Verify that the rotation is suitably more pronounced than the scale
    float ratio = angleDelta / scaleDelta;
    // Ratios from 0.5 up to 0.9 wait for more events. For example, an angle delta of 0.2 against a
    // scale delta of 0.3 gives 0.67, so the result is pending.
    if (ratio < 0.5f) {
      return RecognitionResult.FAILED;
    }
    if (ratio < 0.9f) {
      return RecognitionResult.PENDING;
    }

    return RecognitionResult.RECOGNIZED;
  }

  @Override
  protected boolean canStart(GestureRecognizer recognizer) {
    return listener.onZoom(recognizer);
  }

  @Override
  protected void onCommit(GestureRecognizer recognizer) {
    listener.onPan(recognizer);
  }

  @Override
  protected boolean canContinue(GestureRecognizer recognizer) {
    return listener.onRotate(recognizer);
  }
}
