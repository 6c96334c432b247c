package com.google.android.libraries.navigation.internal.gesture;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/** Recognizes a two-finger tap event. */
public final class TwoFingerTapRecognizer extends Recognizer {
  public TwoFingerTapRecognizer(RecognizerListener listener) {
    super(listener);
  }

  /**
   * Succeeds only if, between the first and the last two-pointer events of the history:
   *
   * <p>- the last one happens at most 300 ms after the first event of the history, and - neither
   * finger moves by more than 12.5% of the touch size along either axis.
   */
  @Override
  public int recognize(
      long eventTimeOffset, LinkedList<TouchPath> history, List<Recognizer> recognizers) {
    // Find the opening event and the closing event
    TouchPath startEvent = null;
    // The start and end may be the same event. Then the movement is zero and only the timing check
    // applies.
    for (TouchPath event : history) {
      if (event.getPointerCount() == 2) {
        startEvent = event;
        break;
      }
    }
    TouchPath endEvent = null;
    ListIterator<TouchPath> history2 = history.listIterator(history.size());
    while (history2.hasPrevious()) {
      TouchPath event = history2.previous();
      if (event.getPointerCount() == 2) {
        endEvent = event;
        break;
      }
    }
    if (startEvent == null || endEvent == null) {
      return RecognitionResult.FAILED;
    }
    // eventTimeOffset is the gesture's first event time. For example, a start at 1000 with the
    // last two-pointer event at 1350 fails.
    if (endEvent.getEventTime() - eventTimeOffset > 300) {
      return RecognitionResult.FAILED;
    }
    float x0 = endEvent.getX(0) - startEvent.getX(0);
    float y0 = endEvent.getY(0) - startEvent.getY(0);
    float x1 = endEvent.getX(1) - startEvent.getX(1);
    float y1 = endEvent.getY(1) - startEvent.getY(1);
    // x travel is divided by the touch major and y travel by the touch minor. For example, a major
    // of 40 allows 5 px along x.
    float maxDistance =
        Math.max(
            Math.max(
                Math.abs(x0) / endEvent.getTouchMajor(),
                Math.abs(y0) / endEvent.getTouchMinor()),
            Math.max(
                Math.abs(x1) / endEvent.getTouchMajor(),
                Math.abs(y1) / endEvent.getTouchMinor()));
    if (maxDistance > 0.125f) {
      return RecognitionResult.FAILED;
    }
    return RecognitionResult.RECOGNIZED;
  }

  @Override
  protected boolean canStart(GestureRecognizer recognizer) {
    return listener.onRecognizedAxis(recognizer, true);
  }

  @Override
  protected void onCommit(GestureRecognizer recognizer) {
    listener.onCancelledAxis(recognizer, true);
  }

  @Override
  protected boolean canContinue(GestureRecognizer recognizer) {
    return listener.shouldBeginAxis(recognizer, true);
  }

  @Override
  public boolean requiresTwoPointers() {
    return true;
  }

  @Override
  public boolean allowsRepeat() {
    return true;
  }

  @Override
  public boolean isDiscrete() {
    return true;
  }
}
