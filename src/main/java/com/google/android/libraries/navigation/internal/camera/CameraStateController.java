package com.google.android.libraries.navigation.internal.camera;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.acd.k_2;
import com.google.android.libraries.navigation.internal.acd.l_2;
import com.google.android.libraries.navigation.internal.acd.r;
import com.google.android.libraries.navigation.internal.acd.u;
import com.google.android.libraries.navigation.internal.sq.t;
import com.google.android.libraries.navigation.internal.sq.v;
import com.google.android.libraries.navigation.internal.sq.x;
import com.google.android.libraries.navigation.internal.sq.z;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Controls flow of logically related camera state signals originating from gestures and control
 * updates.
 */
public class CameraStateController {
  /**
   * Tag passed to k_2.a together with a level number on the early-return paths below.
   */
  private static final String logTag = "aa";
  private final Executor uiThreadExecutor;
  private final r uiThreadChecker;

  /**
   * Whether any camera move is currently occurring and caused by any source.
   */
  private boolean cameraMoveStarted;

  /**
   * Whether the user is performing a gesture.
   *
   * <p>If the user has initiated the motion. This will be true when the user initiates a camera
   * motion and false when the user's touch has stopped.
   */
  private boolean userGestureActive;

  /**
   * Current camera state, as communicated by gesture or control camera updates.
   */
  private int cameraState;

  /**
   * The sequence number of the last <b>stateful</b> camera update or gesture request.
   *
   * <p>We use this sequence to ensure that move started and move stopped callbacks correspond to
   * the latest requested update.
   *
   * <p>This field is synchronized to ensure that increments propagate immediately to the executor
   * reading it.
   */
  private int moveSequence;

  private v cameraMoveStopListener;

  private x cameraMoveAbortListener;

  private z cameraMoveStartedListener;
  private final CopyOnWriteArrayList<z> cameraMoveStartedListeners;

  private t cameraIdleListener;

  public CameraStateController() {

    this(
        u.a(),
        r.a);
  }

  /**
   * A move counts as in progress while either a started move or a user gesture is active. Idle is
   * reported only when both are false.
   */
  private final boolean isMoving() {
    return this.cameraMoveStarted || this.userGestureActive;
  }

  private final void resetState() {
    // Idle waits until both the move and the gesture have ended. Until then the stored state is
    // kept.
    if (this.isMoving()) {
      return;
    }

    this.cameraState = -1;

    if (this.cameraIdleListener != null) {
      try {
        this.cameraIdleListener.a();
      } catch (RemoteException e) {
        throw new com.google.android.gms.maps.model.z(e);
      }
    }
  }

  public final void setCameraState(int state) {
    this.uiThreadChecker.a();

    synchronized (this) {
      // Incremented under the same lock that requestFinish reads it with. A finish scheduled
      // before this update therefore carries a smaller number and is dropped.
      ++this.moveSequence;
    }

    int previousState = this.cameraState;

    // Repeating the current state notifies no listener. It still bumps the sequence and marks a
    // move as started.
    boolean cameraMoved = previousState != state;

    // Must be computed before cameraMoveStarted is set below. Otherwise every state change would
    // look like the end of a move already in progress.
    boolean cameraMoveCompleted = cameraMoved && this.isMoving();
    // A change to -4 updates the state without move-started callbacks. Any other new state outside
    // 1, 2 and 3 makes toCameraStateCode throw after the state is already stored.
    boolean cameraStartedToMove = cameraMoved && state != -4;

    this.cameraState = state;
    this.cameraMoveStarted = true;

    // Only endUserGesture clears this flag, so idle cannot fire until it is called.
    if (state == 1) {
      this.userGestureActive = true;
    }

    if (this.cameraMoveStopListener != null && cameraMoveCompleted) {
      try {
        this.cameraMoveStopListener.a();
      } catch (RemoteException e) {
        throw new com.google.android.gms.maps.model.z(e);
      }
    }

    if (!cameraStartedToMove) {
      return;
    }

    int cameraState = toCameraStateCode(state);
    // The list is copy-on-write, so listeners may add or remove themselves during this loop. A
    // RemoteException from one listener stops the remaining ones from being notified.
    for (z listener : this.cameraMoveStartedListeners) {
      try {
        listener.a(cameraState);
      } catch (RemoteException e) {
        throw new com.google.android.gms.maps.model.z(e);
      }
    }
    // The single listener is notified after every listener in the list.
    if (this.cameraMoveStartedListener != null) {
      try {
        this.cameraMoveStartedListener.a((cameraState));
      } catch (RemoteException e) {
        throw new com.google.android.gms.maps.model.z(e);
      }
    }
  }

  public final void scheduleMoveAbortCheck() {
    this.uiThreadChecker.b();
    // The check runs later on the UI executor, so it sees the state at run time, not at scheduling
    // time.
    this.uiThreadExecutor.execute(this::notifyMoveAborted);
  }

  final void notifyMoveAborted() {
    this.uiThreadChecker.a();
    // Abort is reported only while a move is started and the state is not -4.
    if (this.cameraMoveStarted && this.cameraState != -4) {
      if (this.cameraMoveAbortListener != null) {
        try {
          this.cameraMoveAbortListener.a();
        } catch (RemoteException e) {
          throw new com.google.android.gms.maps.model.z(e);
        }
      }
    }
  }

  /**
   * Attempts to finish all the started moves after a call has been executed.
   *
   * <p>A sequence number is captured which preserves calls ordering and it is passed to the
   * executor with the scheduled task.
   *
   * <p>The move changes are not applied immediately; instead, the move finishing is posted to the
   * UI thread executor.
   */
  public final void requestFinish() {
    this.uiThreadChecker.b();

    int sequence;
    synchronized (this) {
      // Captured now so that any setCameraState call before the task runs makes this request
      // stale.
      sequence = this.moveSequence;
    }

    this.uiThreadExecutor.execute(
        () -> {
          this.finishMove(sequence);
        });
  }

  private CameraStateController(Executor uiThreadExecutor, r uiThreadChecker) {
    this.uiThreadExecutor = l_2.b(uiThreadExecutor, "uiThreadExecutor");
    this.uiThreadChecker = l_2.b(uiThreadChecker, "uiThreadChecker");

    this.cameraMoveStarted = false;
    this.userGestureActive = false;

    this.cameraState = -1;
    synchronized (this) {
      this.moveSequence = 0;
    }

    this.cameraIdleListener = null;
    this.cameraMoveStopListener = null;
    this.cameraMoveAbortListener = null;
    this.cameraMoveStartedListener = null;
    this.cameraMoveStartedListeners = new CopyOnWriteArrayList<>();
  }

  /**
   * Attempts to abandon the move this request represents if it's the latest request (we can
   * conveniently use the sequence number to check). If not, because another request has since
   * been received, this method does nothing, and the move is still considered in progress.
   */
  final void finishMove(int sequence) {
    this.uiThreadChecker.a();

    synchronized (this) {
      // A newer update arrived after the request, so the move stays in progress.
      if (sequence < this.moveSequence) {
        return;
      }
    }

    // A finish with no started move returns without reporting idle.
    if (!this.cameraMoveStarted) {
      k_2.a(logTag, 3);
      return;
    }

    // Cleared before resetState so that isMoving sees it. Idle still waits for an active gesture
    // to end.
    this.cameraMoveStarted = false;

    this.resetState();
  }

  public final void removeCameraMoveStartedListener(z listener) {
    this.uiThreadChecker.a();
    // Removes only the first matching entry. A listener added twice is notified twice and needs
    // two removals.
    this.cameraMoveStartedListeners.remove(
        l_2.b(listener, "IOnCameraMoveStartedListener"));
  }

  /**
   * Maps only 1, 2 and 3, each to itself. Every other value throws.
   */
  private static int toCameraStateCode(int cameraState) {
    int result;
    switch (cameraState) {
      case 2:
        result = 2;
        break;
      case 3:
        result = 3;
        break;
      case 1:
        result = 1;
        break;
      default:
        throw new IllegalStateException("Unknown camera state");
    }
    return result;
  }

  public final void addCameraMoveStartedListener(z listener) {
    this.uiThreadChecker.a();
    // Duplicates are allowed, and order of addition is the notification order.
    this.cameraMoveStartedListeners.add(
        l_2.b(listener, "IOnCameraMoveStartedListener"));
  }

  public final void endUserGesture() {
    this.uiThreadChecker.a();

    // Ending a gesture that is not active returns without reporting idle.
    if (!this.userGestureActive) {
      k_2.a(logTag, 5);
      return;
    }

    this.userGestureActive = false;
    this.resetState();
  }

  public final void setCameraMoveStartedListener(z listener) {
    this.uiThreadChecker.a();
    // Passing null clears the single listener; the list is unaffected.
    this.cameraMoveStartedListener = listener;
  }

  public final void setCameraMoveAbortListener(x listener) {
    this.uiThreadChecker.a();
    this.cameraMoveAbortListener = listener;
  }

  public final void setCameraMoveStopListener(v listener) {
    this.uiThreadChecker.a();
    this.cameraMoveStopListener = listener;
  }

  public final void setCameraIdleListener(t listener) {
    this.uiThreadChecker.a();
    this.cameraIdleListener = listener;
  }
}
