package com.google.android.libraries.navigation.internal.gesture;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Recognizes a zoom event.
 *
 * <p>The angle between the fingers must stay within 10 degrees of the latest one.
 */
public final class ZoomRecognizer extends Recognizer {

  public ZoomRecognizer(RecognizerListener listener) {
    super(listener);
  }

  @Override
  public int recognize(
      long eventTimeOffset, LinkedList<TouchPath> history, List<Recognizer> recognizers) {
    if (history.size() < 3) {
      return RecognitionResult.PENDING;
    }

    // Last event on path
    TouchPath endEvent = history.getLast();
    float keyAngle = endEvent.getAngle();
    TouchPath startEvent = endEvent;

    // Oldest event of the trailing run with the pointer count of the last event
    ListIterator<TouchPath> history2 = history.listIterator(history.size());
    while (history2.hasPrevious()) {
      TouchPath event = history2.previous();
      if (event.getPointerCount() != endEvent.getPointerCount()) {
        break;
      }

      // Verify that the angle is close to the angle of the last event
      if (Math.abs(angleDifference(keyAngle, event.getAngle())) > 0.17453292f) {
        return RecognitionResult.FAILED;
      } else {
        startEvent = event;
      }
    }

    // The required scale change doubles while other recognizers are active.
    float scaleRequired = recognizers.isEmpty() ? 0.1f : 0.2f;
    float initialSpan = startEvent.getLength();
    float finalSpan = endEvent.getLength();
    float touchSpan = 0.5f * (endEvent.getTouchMajor() + endEvent.getTouchMinor());
    // Only the start and end of the run are compared. For example, spans of 200 and 215 with a
    // touch span of 50 give 0.3, which is enough.
    float scale = Math.abs(initialSpan - finalSpan) / touchSpan;
    // The finger distance has not changed enough yet
    if (scale < scaleRequired) {
      return RecognitionResult.PENDING;
    }

    return RecognitionResult.RECOGNIZED;
  }

  @Override
  protected boolean canStart(GestureRecognizer recognizer) {
    return listener.onRecognizedAxis(recognizer, false);
  }

  @Override
  protected void onCommit(GestureRecognizer recognizer) {
    listener.onCancelledAxis(recognizer, false);
  }

  @Override
  protected boolean canContinue(GestureRecognizer recognizer) {
    return listener.shouldBeginAxis(recognizer, false);
  }

  @Override
  public boolean allowsRepeat() {
    return true;
  }
}
