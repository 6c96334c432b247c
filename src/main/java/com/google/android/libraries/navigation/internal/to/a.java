/*
 * Wraps a drawable and forwards drawing, bounds, padding, alpha, color filter, state, level, tint,
 * hotspot and mirroring to it, so a subclass can change one step such as drawing and keep the
 * rest. Invalidate and scheduling requests from the inner drawable reach this wrapper through a
 * forwarding callback, so whoever hosts the wrapper sees the inner drawable's redraw requests.
 */
package com.google.android.libraries.navigation.internal.to;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** A {@link Drawable} that forwards drawing and state to a wrapped drawable. */
public class a extends Drawable {
  private final Drawable a_5;
  /**
   * Held in a field so the callback stays reachable for as long as this wrapper does; the
   * constructor hands it to the inner drawable.
   */
  private final Callback b = new c(this);

  public a(Drawable wrapped) {
    this.a_5 = wrapped;
    // Replaces any callback the wrapped drawable had before, so its invalidations now go to this
    // wrapper.
    wrapped.setCallback(b);
  }

  @Override
  public void draw(Canvas canvas) {
    a_5.draw(canvas);
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    // Copies every bounds change to the inner drawable so both draw in the same rectangle.
    a_5.setBounds(bounds);
  }

  @Override
  public boolean getPadding(Rect padding) {
    return a_5.getPadding(padding);
  }

  @Override
  public void setAlpha(int alpha) {
    a_5.setAlpha(alpha);
  }

  @Override
  public int getOpacity() {
    return a_5.getOpacity();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    a_5.setColorFilter(colorFilter);
  }

  @Override
  public int getIntrinsicHeight() {
    return a_5.getIntrinsicHeight();
  }

  @Override
  public int getIntrinsicWidth() {
    return a_5.getIntrinsicWidth();
  }

  @Override
  public boolean isStateful() {
    return a_5.isStateful();
  }

  @Override
  protected boolean onStateChange(int[] state) {
    // The result is whatever the inner drawable's setState reports, so this wrapper counts as
    // changed only when the inner one does.
    return a_5.setState(state);
  }

  @Override
  public boolean onLevelChange(int level) {
    return a_5.setLevel(level);
  }

  @Override
  public int getChangingConfigurations() {
    return a_5.getChangingConfigurations();
  }

  @Override
  public void setDither(boolean dither) {
    a_5.setDither(dither);
  }

  @Override
  public void setAutoMirrored(boolean flag) {
    // DrawableCompat stands in on API levels where Drawable itself lacks these methods.
    DrawableCompat.setAutoMirrored(a_5, flag);
  }

  @Override
  public boolean isAutoMirrored() {
    return DrawableCompat.isAutoMirrored(a_5);
  }

  @Override
  public void setTintMode(PorterDuff.Mode mode) {
    DrawableCompat.setTintMode(a_5, mode);
  }

  @Override
  public void setTintList(ColorStateList tint) {
    DrawableCompat.setTintList(a_5, tint);
  }

  @Override
  public Drawable getCurrent() {
    return a_5.getCurrent();
  }

  @Override
  public void setHotspot(float x, float y) {
    DrawableCompat.setHotspot(a_5, x, y);
  }

  @Override
  public void setHotspotBounds(int left, int top, int right, int bottom) {
    DrawableCompat.setHotspotBounds(a_5, left, top, right, bottom);
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    a_5.setVisible(visible, restart);
    // The inner drawable is told first, and super is also called so this wrapper's own visibility
    // flag and return value follow the call.
    return super.setVisible(visible, restart);
  }

  @Override
  public Drawable mutate() {
    // The inner drawable is mutated as well, and super returns this wrapper itself.
    a_5.mutate();
    return super.mutate();
  }

  @Override
  public void jumpToCurrentState() {
    DrawableCompat.jumpToCurrentState(a_5);
  }
}
