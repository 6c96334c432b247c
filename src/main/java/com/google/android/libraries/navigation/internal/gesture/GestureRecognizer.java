package com.google.android.libraries.navigation.internal.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.android.libraries.navigation.internal.util.Preconditions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Filters out touches that start at the screen edges, keeps a short history of events for the
 * recognizers, and passes every event to the dispatcher.
 */
public final class GestureRecognizer {
  private final Context context;
  private final TouchDispatcher detector;
  private final float edgeSlop;
  /**
   * Order matters: addToHistory polls recognizers in this order, and a result that stops the pass
   * hides the event from the recognizers after it. With rotation enabled, the rotation recognizer
   * takes the vertical scroll recognizer's place.
   */
  private final List<Recognizer> recognizers = new ArrayList<>();
  /**
   * Recognizers that have claimed the current stream. Each one must have started before it is
   * confirmed or ended.
   */
  private final List<Recognizer> activeRecognizers = new ArrayList<>();
  private final RecognizerListener listener;
  /** Keeps a max of 20 most recent motion events for feeding to recognizer onset logic. */
  private final LinkedList<TouchPath> history = new LinkedList<>();

  private MotionEvent lastEvent;
  private MotionEvent downEvent;
  private long downTime;
  private float currentPressure;
  private float previousPressure;
  /**
   * maxX and maxY are the screen size minus the edge slop. They are recomputed on every down event
   * so that a rotated display uses its new size.
   */
  private float maxX;
  private float maxY;
  /**
   * True while the touch is still held at the screen edges. Recognition waits until this turns
   * false.
   */
  private boolean inBounds;
  /**
   * True once the touch has left the edges. While it is true, events feed the history and the
   * recognizers.
   */
  private boolean cancelled;

  public GestureRecognizer(Context context, RecognizerListener listener, boolean enableRotation) {
    ViewConfiguration config = ViewConfiguration.get(context);
    this.context = context;
    this.listener = listener;
    this.edgeSlop = config.getScaledEdgeSlop();
    recognizers.add(new HorizontalScrollRecognizer(listener));
    if (enableRotation) {
      recognizers.add(new RotationRecognizer(listener));
    } else {
      recognizers.add(new VerticalScrollRecognizer(listener));
    }
    recognizers.add(new ZoomRecognizer(listener));
    recognizers.add(new TwoFingerTapRecognizer(listener));
    this.detector = new TouchDispatcher(context, listener, new Handler(Looper.getMainLooper()));
    detector.enabled = true;
    detector.listener = listener;
  }

  /**
   * Notifies each active recognizer that it has been selected for the current gesture.
   *
   * @return true iff at least one active recognizer returned true
   */
  private boolean confirmRecognizers() {
    boolean handled = false;
    for (Recognizer recognizer : activeRecognizers) {
      Preconditions.checkState(recognizer.started);
      handled |= recognizer.onBegin(this);
    }
    return handled;
  }

  /** Notifies each active recognizer that the current gesture is ending now. */
  private void endRecognizers() {
    for (Recognizer recognizer : activeRecognizers) {
      Preconditions.checkState(recognizer.started);
      recognizer.onEnd(this);
    }
  }

  /** Returns true if the first and last events in the history are at least 250 ms apart. */
  private boolean isHoldLongEnough() {
    // Needs a non-empty history, because getFirst and getLast throw NoSuchElementException on an
    // empty list. It is only called right after an event is added.
    return history.getLast().getEventTime() - history.getFirst().getEventTime() >= 250;
  }

  /** Resets the local gesture recognizer to the ready state. */
  private void reset() {
    downEvent = null;
    lastEvent = null;
    inBounds = false;
    cancelled = false;
    activeRecognizers.clear();
    recycleHistory();
    // Ends every started recognizer, not only the active ones, so that no recognizer stays started
    // into the next gesture.
    for (Recognizer recognizer : recognizers) {
      if (recognizer.started) {
        recognizer.onEnd(this);
      }
    }
  }

  /** Clears the history. */
  private void recycleHistory() {
    for (TouchPath path : history) {
      path.recycle();
    }
    history.clear();
  }

  /** Feeds a touch event to the recognizers and the dispatcher. Always returns true. */
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    // Pointer index of a pointer action. For example, action 0x0106 gives 0x0100 >> 8 = 1. The
    // switches compare the raw action, so a pointer-up at index 1 matches ACTION_POINTER_2_UP, and
    // indices above 1 match no case.
    int actionIndex =
        (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    if (cancelled) {
      if (!isRecognizing()) {
        // Stores a copy because the framework reuses the event object after dispatch.
        addToHistory(MotionEvent.obtain(event), null);
      } else {
        switch (action) {
          case MotionEvent.ACTION_MOVE:
            updateEventState(event);
            addToHistory(lastEvent, null);
            // Confirms only while the summed pressure of the first and last pointers stays above
            // 67% of its value at the start event. For example, 0.6 against 1.0 passes. A start
            // pressure of zero gives Infinity, which passes, or NaN, which fails.
            if (currentPressure / previousPressure > 0.67f) {
              if (confirmRecognizers()) {
                // Later pressure ratios are measured against this move, not the original down
                // event.
                downEvent = MotionEvent.obtain(event);
              }
            }
            break;
          case MotionEvent.ACTION_POINTER_UP:
          case MotionEvent.ACTION_POINTER_2_UP:
          case MotionEvent.ACTION_UP:
            updateEventState(event);
            {
              int pointerIndex = actionIndex == 0 ? event.getPointerCount() - 1 : 0;
              event.getX(pointerIndex);
              event.getY(pointerIndex);
            }
            if (!inBounds) {
              endRecognizers();
            }
            // While recognizers are active, any up event ends the whole gesture, even when only
            // one pointer lifts.
            reset();
            break;
          case MotionEvent.ACTION_CANCEL:
            if (!inBounds) {
              endRecognizers();
            }
            reset();
            break;
        }
      }
    } else {
      switch (action) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
        case MotionEvent.ACTION_POINTER_2_DOWN:
          DisplayMetrics dm = context.getResources().getDisplayMetrics();
          maxX = dm.widthPixels - edgeSlop;
          maxY = dm.heightPixels - edgeSlop;
          // This must come before downEvent is set, because reset clears it. updateEventState
          // reads downEvent, so it must come after. Adding a finger also restarts the history.
          reset();
          this.downEvent = MotionEvent.obtain(event);
          updateEventState(event);
          // A down event away from the edges starts recognition at once.
          inBounds = handleInvalidDownEvent(event);
          break;
        case MotionEvent.ACTION_MOVE:
          if (this.inBounds) {
            inBounds = confineTouchToBounds(event);
          }
          break;
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_POINTER_2_UP:
        case MotionEvent.ACTION_UP:
          if (this.inBounds) {
            int pointerIndex = actionIndex == 0 ? event.getPointerCount() - 1 : 0;
            event.getX(pointerIndex);
            event.getY(pointerIndex);
          }
          break;
      }
    }
    // The dispatcher sees every event, whatever the recognition state.
    detector.dispatch(event);
    if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
      listener.isTracking();
    }
    return true;
  }

  /**
   * Tracks a touch that started at the screen edges.
   *
   * @return false once neither the raw position nor the last pointer is at the edges, which starts
   *     recognition
   */
  private boolean confineTouchToBounds(MotionEvent event) {
    // Screen position of pointer 0 checked against the edge slop band.
    boolean inX = event.getRawX() < edgeSlop || event.getRawX() > maxX;
    boolean inY = event.getRawY() < edgeSlop || event.getRawY() > maxY;
    boolean outX = getAdjustedX(event, event.getPointerCount() - 1) < edgeSlop
        || getAdjustedX(event, event.getPointerCount() - 1) > maxX;
    boolean outY = getAdjustedY(event, event.getPointerCount() - 1) < edgeSlop
        || getAdjustedY(event, event.getPointerCount() - 1) > maxY;

    // xOut covers the first pointer on either axis and yOut the last pointer. Recognition starts
    // only when neither is at an edge.
    boolean xOut = inX || inY;
    boolean yOut = outX || outY;
    if (!xOut || !yOut) {
      if (xOut) {
        event.getX(event.getPointerCount() - 1);
        event.getY(event.getPointerCount() - 1);
      } else if (yOut) {
        event.getX(0);
        event.getY(0);
      } else {
        cancelled = true;
        return false;
      }
    }

    return true;
  }

  /** Updates the gesture state with the live event. */
  private void updateEventState(MotionEvent event) {
    // Needs a non-null downEvent, which the down path sets before calling this.
    lastEvent = MotionEvent.obtain(event);
    MotionEvent start = downEvent;
    start.getX(0);
    start.getY(0);
    start.getX(start.getPointerCount() - 1);
    start.getY(start.getPointerCount() - 1);
    event.getX(0);
    event.getY(0);
    event.getX(event.getPointerCount() - 1);
    event.getY(event.getPointerCount() - 1);
    event.getEventTime();
    start.getEventTime();
    // Adds the first and last pointers. With one pointer, pointer 0 is counted twice.
    currentPressure = event.getPressure(0) + event.getPressure(event.getPointerCount() - 1);
    previousPressure = start.getPressure(0) + start.getPressure(start.getPointerCount() - 1);
  }

  /**
   * Checks whether a down event starts at the screen edges.
   *
   * @return true if it does; otherwise recognition starts and false is returned
   */
  private boolean handleInvalidDownEvent(MotionEvent event) {
    boolean inX = event.getRawX() < edgeSlop || event.getRawX() > maxX;
    boolean inY = event.getRawY() < edgeSlop || event.getRawY() > maxY;
    boolean outX = getAdjustedX(event, event.getPointerCount() - 1) < edgeSlop
        || getAdjustedX(event, event.getPointerCount() - 1) > maxX;
    boolean outY = getAdjustedY(event, event.getPointerCount() - 1) < edgeSlop
        || getAdjustedY(event, event.getPointerCount() - 1) > maxY;

    boolean xOut = inX || inY;
    boolean yOut = outX || outY;
    if (xOut || yOut) {
      if (xOut && !yOut) {
        event.getX(event.getPointerCount() - 1);
        event.getY(event.getPointerCount() - 1);
      } else if (!xOut) {
        event.getX(0);
        event.getY(0);
      }
      return true;
    }

    cancelled = true;
    return false;
  }

  private static float getAdjustedX(MotionEvent event, int index) {
    // Converts a pointer to screen space using pointer 0's raw-minus-view offset. For example, raw
    // 500, view 300 and pointer 400 give 600.
    return event.getRawX() - event.getX() + event.getX(index);
  }

  private static float getAdjustedY(MotionEvent event, int index) {
    return event.getRawY() - event.getY() + event.getY(index);
  }

  private boolean isRecognizing() {
    return !activeRecognizers.isEmpty();
  }

  private void addToHistory(MotionEvent event, StringBuilder trace) {
    int eventType = event.getAction();

    // Remember the time of the first event in the history
    if (history.isEmpty()) {
      // Set only when the history is empty and left unchanged when old events are trimmed, so
      // timing is measured from the first recorded event.
      downTime = event.getEventTime();
    }

    history.addLast(new MotionTouchPath(event));
    // Caps the history at 20 events.
    if (history.size() > 20) {
      history.removeFirst().recycle();
    }

    // Drop the oldest events while the history spans at least 250 ms, keeping at least three
    while (isHoldLongEnough()) {
      if (history.size() <= 3) {
        break;
      }
      history.removeFirst().recycle();
    }

    boolean pointerUp = false;
    switch (eventType) {
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_POINTER_2_UP:
      case MotionEvent.ACTION_UP:
        pointerUp = true;
        break;
      case MotionEvent.ACTION_CANCEL:
        // A cancel skips the recognizer pass for this event.
        cancelled = false;
        break;
    }

    // Iterate through the available recognizers ordered and try to claim this touch stream
    if (cancelled) {
      for (Recognizer recognizer : recognizers) {
        if (recognizer.started) {
          continue;
        }

        int result =
            recognizer.recognize(downTime, history, pointerUp, activeRecognizers, null);
        // A result of 2 stops the pass, 3 claims the stream if the recognizer may begin
        switch (result - 1) {
          case 1:
            break;
          case 2:
            if (recognizer.shouldBegin(this)) {
              activeRecognizers.add(recognizer);
            }
            continue;
          default:
            continue;
        }
        break;
      }
    }

    if (pointerUp) {
      // Any up event ends the active recognizers and stops further recognition passes.
      endRecognizers();
      cancelled = false;
    }
  }
}
