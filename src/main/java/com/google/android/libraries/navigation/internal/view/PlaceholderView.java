/*
 * A View subclass whose drawing, measuring, sizing, touch, hover, detach, drawable-state and
 * accessibility-delegate hooks fail with an Error. A concrete subclass must override each one the
 * framework will reach.
 */
package com.google.android.libraries.navigation.internal.view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/** View stub whose overridden methods all throw {@link NoSuchMethodError}. */
public abstract class PlaceholderView extends View {

  @Override
  public boolean dispatchHoverEvent(MotionEvent event) {
    throw new NoSuchMethodError();
  }

  @Override
  protected void drawableStateChanged() {
    throw new NoSuchMethodError();
  }

  @Override
  public void jumpDrawablesToCurrentState() {
    throw new NoSuchMethodError();
  }

  @Override
  protected void onDetachedFromWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    throw new NoSuchMethodError();
  }

  /**
   * NoSuchMethodError extends Error, not Exception, so a catch (Exception) around layout or
   * drawing will not stop it. The first measure pass, for example, fails here.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    throw new NoSuchMethodError();
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    throw new NoSuchMethodError();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    throw new NoSuchMethodError();
  }

  @Override
  public void setAccessibilityDelegate(AccessibilityDelegate delegate) {
    throw new NoSuchMethodError();
  }

  @Override
  protected boolean verifyDrawable(Drawable drawable) {
    throw new NoSuchMethodError();
  }
}
