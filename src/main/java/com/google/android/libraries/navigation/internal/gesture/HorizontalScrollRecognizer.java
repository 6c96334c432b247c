/*
 * Plugs x as the primary and y as the secondary axis into the ScrollRecognizer two-finger test,
 * and maps its hooks to the listener's onRecognized, onCancelled and shouldBegin.
 */
package com.google.android.libraries.navigation.internal.gesture;

/** Scroll recognizer for fingers held side by side, measuring their travel along y. */
public final class HorizontalScrollRecognizer extends ScrollRecognizer {

  public HorizontalScrollRecognizer(RecognizerListener listener) {
    super(listener);
  }

  @Override
  protected boolean canStart(GestureRecognizer recognizer) {
    return listener.onRecognized(recognizer);
  }

  @Override
  protected void onCommit(GestureRecognizer recognizer) {
    listener.onCancelled(recognizer);
  }

  @Override
  protected boolean canContinue(GestureRecognizer recognizer) {
    return listener.shouldBegin(recognizer);
  }

  @Override
  protected float getPrimaryCoord(TouchPath event, int pointerIndex) {
    return event.getX(pointerIndex);
  }

  @Override
  protected float getSecondaryCoord(TouchPath event, int pointerIndex) {
    return event.getY(pointerIndex);
  }

  @Override
  protected float axisDeviation(float angle) {
    // An angle of ±π/2 from vertical (fingers side by side) gives 0; fingers one above the other
    // give π/2, past the 45° limit.
    return (float) Math.abs(Math.abs(angle) - Math.PI / 2);
  }
}
