package com.google.android.apps.gmm.base.views.viewpager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * This class contains touch-handling logic to detect taps on an arrow view.
 */
final class ArrowTouchHandler {

  /**
   * Whether a touch that started on the arrow view is still in progress.
   */
  private boolean isPressed;

  /**
   * The X-coordinate of the previous {@code MotionEvent.ACTION_DOWN}
   * event.
   */
  private float downX;

  /**
   * The Y-coordinate of the previous {@code MotionEvent.ACTION_DOWN}
   * event.
   */
  private float downY;

  /**
   * The slop value.
   */
  private final int touchSlop;

  /**
   * The view that is pressed by the touches.
   */
  private final View arrowView;

  /**
   * Constructs a new ArrowTouchHandler.
   *
   * @param pager the attached viewpager.
   * @param arrowView the arrow view to track touches on.
   */
  ArrowTouchHandler(final ArrowViewPager pager, final View arrowView) {
    this.arrowView = arrowView;

    // Uses the paging slop rather than the plain touch slop.
    touchSlop = ViewConfiguration.get(pager.getContext()).getScaledPagingTouchSlop();
  }

  /**
   * Returns true if and only if the current coordinates are within
   * {@code touchSlop} of the original coordinates.
   */
  private boolean isWithinSlop(final float originalX, final float originalY, float currentX,
                              float currentY) {
    // The comparison is strict on each axis. For example, with a slop of 16, a move of exactly 16
    // pixels is outside.
    return (Math.abs(originalX - currentX) < touchSlop)
        && (Math.abs(originalY - currentY) < touchSlop);
  }

  /**
   * Handles a {@link MotionEvent}. We will set {@code isPressed} to true when
   * the user presses a visible arrow. A release counts as a click only if the
   * user's finger has stayed within {@code touchSlop} units of the down x/y.
   *
   * @param motionEvent The {@link MotionEvent} to handle.
   * @return True if the arrow was clicked, false otherwise.
   */
  boolean handleTouch(final MotionEvent motionEvent) {

    // The arrow's left, top, right and bottom are in its parent's coordinates, and the edges count
    // as hits.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
        && arrowView.getVisibility() == View.VISIBLE
        && motionEvent.getX() >= arrowView.getLeft()
        && motionEvent.getX() <= arrowView.getRight()
        && motionEvent.getY() >= arrowView.getTop()
        && motionEvent.getY() <= arrowView.getBottom()) {

      isPressed = true;
      arrowView.setPressed(true);
      downX = motionEvent.getX();
      downY = motionEvent.getY();
      // A press is not consumed; the return value only signals a completed click.
      return false;

    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && isPressed) {

      // A move outside of the slop region ends the pressed state.
      if (!isWithinSlop(downX, downY, motionEvent.getX(), motionEvent.getY())) {
        isPressed = false;
        arrowView.setPressed(false);
      }

      return false;

    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && isPressed) {

      isPressed = false;
      arrowView.setPressed(false);

      // The release is a click only if the user is still within slop.
      return isWithinSlop(downX, downY, motionEvent.getX(), motionEvent.getY());

    } else {
      // Any other event, such as a cancel, a down outside the arrow, or a move or up without a
      // press, clears the pressed state.
      isPressed = false;
      arrowView.setPressed(false);
    }

    return false;
  }
}
