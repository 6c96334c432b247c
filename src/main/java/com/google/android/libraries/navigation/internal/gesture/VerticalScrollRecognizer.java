/*
 * Sets up ScrollRecognizer for fingers one above the other, with y as primary and x as secondary
 * travel, and routes hooks to onHold, onEnd and onSwipe.
 */
package com.google.android.libraries.navigation.internal.gesture;

/** Scroll recognizer for fingers held one above the other, measuring their travel along x. */
public final class VerticalScrollRecognizer extends ScrollRecognizer {

  public VerticalScrollRecognizer(RecognizerListener listener) {
    super(listener);
    // Fingers need only 5% of the touch minor along x, not the inherited 12.5%.
    super.minDistance = 0.05f;
    // tan(20°) ≈ 0.36, so y travel may be at most about 0.36 of the x travel.
    super.axisRatio = (float) Math.tan(0.3490658503988659);
  }

  @Override
  protected void onCommit(GestureRecognizer recognizer) {
    this.listener.onEnd(recognizer);
  }

  @Override
  protected boolean canContinue(GestureRecognizer recognizer) {
    return this.listener.onSwipe(recognizer);
  }

  @Override
  protected boolean canStart(GestureRecognizer recognizer) {
    return this.listener.onHold(recognizer);
  }

  @Override
  protected float getPrimaryCoord(TouchPath event, int pointerIndex) {
    return event.getY(pointerIndex);
  }

  @Override
  protected float getSecondaryCoord(TouchPath event, int pointerIndex) {
    return event.getX(pointerIndex);
  }

  @Override
  protected float axisDeviation(float angle) {
    angle = Math.abs(angle);
    // An angle of 0 or ±π gives 0, and ±π/2 gives π/2.
    return (float) Math.min(angle, Math.abs(angle - Math.PI));
  }
}
