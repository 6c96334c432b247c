/*
 * Reports where a view appears on screen to a logging controller, once per window attachment. The
 * tracker is stored in the view's tag under TAG_KEY and listens for attach-state changes;
 * attaching records the display size and adds pre-draw and global-layout listeners. The first
 * pre-draw that finds the view on screen with non-empty UE params attaches it to its controller
 * and stores the returned options. If the controller is ready and the options carry an anchor, it
 * reports the clipped rect and visible percent. Detaching removes the listeners, reports any
 * pending anchor with an empty rect at 0 percent, and clears the options.
 */
package com.google.android.libraries.navigation.internal.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.TileDefaults;
import com.google.android.libraries.navigation.internal.codes.Visibilities;
import com.google.android.libraries.navigation.internal.logging.Controller;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Options;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.diagnostics2.OptionalTaggedValue;
import com.google.android.libraries.navigation.internal.diagnostics2.UeParams;
import com.google.android.libraries.navigation.internal.geometry.Bounds;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.res.ResourceIds;
import com.google.android.libraries.navigation.internal.viewstate.ViewControllers;

import java.lang.ref.WeakReference;

/**
 * Tracks events affecting the visibility of a view.
 */
public class VisibilityTracker
    implements View.OnAttachStateChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnPreDrawListener {

  private static final Logger LOGGER =
      Logger.getLogger("com/google/android/libraries/navigation/internal/ax/a");
      
  /**
   * Tag key under which Lifecycle.ensureTracker stores the tracker and untrack finds it, so
   * ensureTracker reuses an existing tracker instead of adding a second one.
   */
  public static final int TAG_KEY = ResourceIds.VISIBILITY_TRACKER_TAG;
  
  private final View targetView;
  private final ControllerSource controllerSource;

  // The last source whose layout method we called, if not already detached.
  private WeakReference<Controller> controllerRef = new WeakReference<>(null);

  // An optional tagged anchor pending unregistration on detach.
  private Lazy<OptionalTaggedValue> pendingValue =
      (Lazy<OptionalTaggedValue>) (Lazy) TileDefaults.EMPTY;

  // Tracks whether we've already examined this view and updated the screen position if visible.
  public boolean checked;

  /**
   * Display size in pixels, refreshed on every attach but not while attached; it stays 0 by 0
   * until the first attach.
   */
  private final Point screenSize = new Point();
  /**
   * Scratch buffer that getLocationOnScreen fills with x and y; both isVisibleOnScreen and
   * getViewRect overwrite it.
   */
  private final int[] location = new int[2];

  VisibilityTracker(View targetView, ControllerSource controllerSource) {
    this.targetView = targetView;
    this.controllerSource = controllerSource;
  }

  /**
   * Registered and removed together with the pre-draw listener, but all the work happens in
   * onPreDraw.
   */
  @Override
  public void onGlobalLayout() {}

  /**
   * Always returns true so the frame is drawn. Once checked is true, later frames do nothing until
   * onViewAttachedToWindow or Lifecycle.ensureTracker resets it.
   */
  @Override
  public boolean onPreDraw() {
    boolean checkVisibility = !checked && isVisibleOnScreen();
    if (checkVisibility) {
      Controller controller = controllerSource.findController(targetView);
      Options options = controller.attach(targetView);
      ViewControllers.setOptions(targetView, options);
      // Set before the readiness and anchor checks, so a controller that is not ready, or options
      // without an anchor, are not retried on later frames of this attachment.
      checked = true;

      if (!controller.isReady()) {
        return true;
      }

      OptionalTaggedValue anchorOptional = options.anchor;
      if (anchorOptional == null) {
        return true;
      }

      // Remembered so that releaseController can report this anchor on detach; the weak reference
      // does not keep the controller reachable.
      pendingValue = Lazy.of(anchorOptional);
      controllerRef = new WeakReference<>(controller);

      // Unlike the edges in isVisibleOnScreen, this rect's right and bottom edges are exclusive,
      // as Rect expects.
      Rect viewRect = getViewRect(targetView);
      Rect screenRect =
          new Rect(
              /* left= */ 0, /* top= */ 0, /* right= */ screenSize.x, /* bottom= */ screenSize.y);
      Rect visibleRect = new Rect();
      // setIntersect returns false when the rects do not overlap, and the view is then reported
      // with an empty rect at 0 percent.
      if (visibleRect.setIntersect(screenRect, viewRect)) {
        int visibilityPercent = computeVisiblePercent(viewRect, visibleRect);
        controller.layout(anchorOptional, visibleRect, visibilityPercent);
      } else {
        controller.layout(anchorOptional, Bounds.EMPTY_RECT, 0);
      }
    }

    return true;
  }

  /**
   * Returns false for a view without UE params or with UeParams.EMPTY; a view whose params say
   * VISIBILITY_VISIBLE must also have nonzero width and height.
   */
  private final boolean isVisibleOnScreen() {
    UeParams ueParams = ViewControllers.getParams(targetView);
    if (ueParams != null && !ueParams.equals(UeParams.EMPTY)) {
      int viewWidth = targetView.getWidth();
      int viewHeight = targetView.getHeight();

      if (ueParams.visibility.getVisibility()
              == Visibilities.Visibility.VisibilityType.VISIBILITY_VISIBLE
          && (viewWidth == 0 || viewHeight == 0)) {
        return false;
      }

      targetView.getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      // Edges are inclusive: a 50-pixel-wide view at x = -49 gets right = 0, which still counts as
      // on screen, and a zero width collapses right onto left.
      int right = viewWidth == 0 ? left : left + viewWidth - 1;
      int bottom = viewHeight == 0 ? top : top + viewHeight - 1;
      return isOnScreen(left, top, right, bottom);
    }
    return false;
  }

  @Override
  public void onViewAttachedToWindow(View view) {
    // Reset the per-attachment `checked` check.
    checked = false;
    // The screen size is captured per attach, so a display change while the view is attached is
    // not picked up until the next attach.
    WindowManager wm =
        (WindowManager)
            view.getContext().getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getSize(screenSize);
    // The listeners are added to the view's current ViewTreeObserver, and detach removes them from
    // the observer it reads at that time.
    view.getViewTreeObserver().addOnPreDrawListener(this);
    view.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  @Override
  public void onViewDetachedFromWindow(View view) {
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    // Runs after the listeners are removed, reporting the remembered anchor with an empty rect at
    // 0 percent before the options are cleared.
    releaseController();
    ViewControllers.setOptions(targetView, (Options) null);
  }

  @Deprecated
  public static void untrack(View view) {
    // Clears the tag first so that a later ensureTracker builds a fresh tracker. The detach
    // handler runs only while the view is attached, removing the pre-draw and layout listeners and
    // releasing the pending anchor.
    VisibilityTracker tracker = (VisibilityTracker) view.getTag(TAG_KEY);
    if (tracker != null) {
      view.setTag(TAG_KEY, null);
      if (ViewCompat.isAttachedToWindow(view)) {
        tracker.onViewDetachedFromWindow(view);
      }
      ViewControllers.setOptions(view, (Options) null);
      view.removeOnAttachStateChangeListener(tracker);
    }
  }

  // Reports the pending anchor as no longer visible if its controller is still alive.
  private final void releaseController(){
    Controller controller = controllerRef.get();
    OptionalTaggedValue pendingOption = pendingValue.get();
    // If the controller has been collected, nothing is reported and the pending anchor stays until
    // the next report replaces it.
    if (controller != null && pendingOption != null){
      controller.layout(pendingOption, Bounds.EMPTY_RECT, 0);
      controllerRef.clear();
      pendingValue = (Lazy<OptionalTaggedValue>) (Lazy) TileDefaults.EMPTY;
    }
  }
  
  private final boolean isOnScreen(int left, int top, int right, int bottom) {
    // The view's edges arrive inclusive and the screen size is exclusive, so the view counts as on
    // screen when any pixel lies within 0 to size minus 1 on both axes.
    return right >= 0 && left < screenSize.x && bottom >= 0 && top < screenSize.y;
  }

  private final Rect getViewRect(View view) {
    view.getLocationOnScreen(location);
    int left = location[0];
    int top = location[1];
    return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
  }

  /**
   * Rounds the part-to-total area ratio to the nearest whole percent, capped at 100. A 100x200
   * view at y = 1800 on a 1080x1920 screen is clipped to 100x120, giving (12000*100 + 10000) /
   * 20000 = 60.
   */
  private static int computeVisiblePercent(Rect total, Rect part) {
    // Guard against division by 0.
    if (total.isEmpty() || part.isEmpty()) {
      return 0;
    }

    int totalArea = total.width() * total.height();
    int partArea = part.width() * part.height();
    return Math.min(100, (partArea * 100 + totalArea / 2) / totalArea);
  }

  /**
   * An implementation of {@link ViewLifecycle} that ensures a VisibilityTracker is attached to
   * each view in order to associate view location and visibility percentage data with associated
   * UeParams.anchor values.
   */
  public static class Lifecycle implements ViewLifecycle {

    private final Session session;
    private final ControllerSource controllerSource;

    public Lifecycle(Session session, ControllerSource controllerSource, PrefStore prefStore) {
      this.session = session;
      this.controllerSource = controllerSource;
    }

    /**
     * Reuses the tracker already in the view's tag. A new tracker registers for attach-state
     * changes and, if the view is already attached, runs the attach handler now, because the
     * listener only sees later attaches. In both cases checked is reset so that the next pre-draw
     * re-examines the view.
     */
    @Deprecated
    private final VisibilityTracker ensureTracker(View view) {
      VisibilityTracker tracker = (VisibilityTracker) view.getTag(TAG_KEY);
      if (tracker == null) {
        tracker = new VisibilityTracker(view, controllerSource);
        view.setTag(TAG_KEY, tracker);
        view.addOnAttachStateChangeListener(tracker);
        if (ViewCompat.isAttachedToWindow(view)) {
          tracker.onViewAttachedToWindow(view);
        }
      }
      tracker.checked = false;
      return tracker;
    }

    @Override
    public final void attach(View view) {
      ensureTracker(view);
    }

    /**
     * Delegates to untrack, which removes the tracker and its listeners, so a later attach builds
     * a new tracker.
     */
    @Override
    public final void detach(View view) {
      untrack(view);
    }
  }
}
