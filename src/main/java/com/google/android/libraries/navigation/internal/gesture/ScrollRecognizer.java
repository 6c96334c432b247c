package com.google.android.libraries.navigation.internal.gesture;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/** Represents all of the properties of a scroll gesture. */
public abstract class ScrollRecognizer extends Recognizer {

  /**
   * 45 degrees, matching the check below.
   */
  private float angleThreshold = 0.7853982f;
  /**
   * Minimum finger distance relative to the touch major. For example, a major of 40 needs the
   * fingers at least 10 px apart.
   */
  private float minSpeedRatio = 0.25f;
  /**
   * Public so subclass constructors can override it.
   */
  public float minDistance = 0.125f;
  public float axisRatio = 1.0f;

  public ScrollRecognizer(RecognizerListener listener) {
    super(listener);
  }

  /**
   * Recognizes a two-finger scroll.
   *
   * <p>- The last event and the trailing events with the same pointer count have exactly two
   * pointers. - In each of them the line between the fingers is less than 45 degrees off the
   * expected axis, and the finger distance is at least a quarter of the touch major. - The travel
   * along the primary axis is at most {@code axisRatio} times the travel along the secondary axis.
   * - Along the secondary axis both fingers move in the same direction, each by at least {@code
   * minDistance} of the touch minor.
   */
  @Override
  public int recognize(
      long eventTimeOffset, LinkedList<TouchPath> history, List<Recognizer> recognizers) {
    if (history.size() < 3) {
      return RecognitionResult.PENDING;
    }

    float primaryChange1 = 0;
    float primaryChange2 = 0;
    float secondaryChange1 = 0;
    float secondaryChange2 = 0;

    TouchPath endEvent = history.getLast();
    // Only the last event is checked here. The loop then confines the run to two-pointer events.
    if (endEvent.getPointerCount() != 2) {
      return RecognitionResult.FAILED;
    }

    // The newer neighbour during the backward walk. The first step accumulates nothing.
    TouchPath nextEvent = null;
    TouchPath startEvent = endEvent;

    // Walk back through the trailing events with the same pointer count
    ListIterator<TouchPath> history2 = history.listIterator(history.size());
    while (history2.hasPrevious()) {
      TouchPath event = history2.previous();
      if (event.getPointerCount() != endEvent.getPointerCount()) {
        break;
      }
      // Check for 45 degree straying
      if (axisDeviation(event.getAngle()) >= angleThreshold) {
        return RecognitionResult.FAILED;
      }

      // Verify that the fingers are far enough apart
      if (event.getLength() / event.getTouchMajor() < minSpeedRatio) {
        return RecognitionResult.FAILED;
      }

      // Accumulate the travel of both fingers along each axis
      if (nextEvent != null) {
        primaryChange1 +=
            Math.abs(getPrimaryCoord(event, 0) - getPrimaryCoord(nextEvent, 0));
        secondaryChange1 +=
            Math.abs(getSecondaryCoord(event, 0) - getSecondaryCoord(nextEvent, 0));
        primaryChange2 +=
            Math.abs(
                getPrimaryCoord(event, event.getPointerCount() - 1)
                    - getPrimaryCoord(nextEvent, nextEvent.getPointerCount() - 1));
        secondaryChange2 +=
            Math.abs(
                getSecondaryCoord(event, event.getPointerCount() - 1)
                    - getSecondaryCoord(nextEvent, nextEvent.getPointerCount() - 1));
      }

      nextEvent = event;
      // After the loop, startEvent is the oldest event of the run.
      startEvent = nextEvent;
    }

    // Verify that the primary travel is not more than axisRatio times the secondary travel
    if (primaryChange1 + primaryChange2 > axisRatio * (secondaryChange1 + secondaryChange2)) {
      return RecognitionResult.FAILED;
    }

    // Fail if the fingers move in opposite directions
    float change1 =
        getSecondaryCoord(endEvent, 0) - getSecondaryCoord(startEvent, 0);
    float change2 =
        getSecondaryCoord(endEvent, endEvent.getPointerCount() - 1)
            - getSecondaryCoord(startEvent, startEvent.getPointerCount() - 1);
    // Only opposite signs fail. A finger that did not move passes.
    if (change1 * change2 < 0) {
      return RecognitionResult.FAILED;
    }

    // Wait until both fingers have travelled the minimum distance
    float distance =
        Math.min(
            Math.abs(change1) / endEvent.getTouchMinor(),
            Math.abs(change2) / endEvent.getTouchMinor());
    if (distance < minDistance) {
      return RecognitionResult.PENDING;
    }

    return RecognitionResult.RECOGNIZED;
  }

  protected abstract float getPrimaryCoord(TouchPath event, int pointerIndex);

  protected abstract float getSecondaryCoord(TouchPath event, int pointerIndex);

  protected abstract float axisDeviation(float angle);

  @Override
  public boolean requiresTwoPointers() {
    return true;
  }
}
