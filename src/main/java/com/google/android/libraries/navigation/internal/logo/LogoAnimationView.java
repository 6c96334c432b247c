/*
 * A custom Android View that also acts as a TimeAnimator.TimeListener, so a TimeAnimator driving
 * it delivers frame ticks through onTimeUpdate. Those ticks carry the total and per-frame elapsed
 * times in milliseconds. Its static initializer builds a width and a height FloatProperty for this
 * view type. The remaining overrides hook the view's attach, detach, visibility, size and draw
 * callbacks, and two static methods start and stop the animation.
 */
package com.google.android.libraries.navigation.internal.logo;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/** A view that animates a logo over time. */
public class LogoAnimationView extends View implements TimeAnimator.TimeListener {

  // The property instances are created but not kept.
  static {
    new LogoWidthProperty("Logo Width");
    new LogoHeightProperty("Logo Height");
  }

  public LogoAnimationView(Context context) {
    super(context);
  }

  public static void startAnimation() {
    throw new NoSuchMethodError();
  }

  public static void stopAnimation() {
    throw new NoSuchMethodError();
  }

  @Override
  protected void onAttachedToWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  public void onDetachedFromWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
    throw new NoSuchMethodError();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    throw new NoSuchMethodError();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    throw new NoSuchMethodError();
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    throw new NoSuchMethodError();
  }
}
