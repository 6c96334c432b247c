/*
 * Turns a four-part fling velocity (pan x, pan y, zoom, rotation) into total offsets with a
 * Scroller's fling physics, then reports them as one shared fraction of travel. start computes
 * each component's final distance, then flings the scroller again with the largest length. Its
 * current position divided by that length gives progress from 0 to 1, and computeOffsets scales
 * all four offsets by it.
 */
package com.google.android.libraries.navigation.internal.fling;

import android.content.Context;
import android.widget.Scroller;

import com.google.android.libraries.navigation.internal.animation.FlingModel;
import com.google.android.libraries.navigation.internal.ints.IntCodec;

import java.util.Arrays;

/**
 * {@link FlingModel} that decelerates pan, zoom and rotation velocities with a {@link Scroller}.
 */
public final class FlingScroller implements FlingModel {
  private final Scroller scroller;
  private final float flingThreshold, edgeMargin;
  private float offsetX, offsetY, scrollZ, scrollW;
  private int duration, elapsed;

  public FlingScroller(Context context) {
    this.scroller = new Scroller(context);

    float px = context.getResources().getDisplayMetrics().density;
    // Zoom velocity is turned into pixels through an eighth of the screen height, rotation through
    // two density pixels.
    flingThreshold = 0.125f * context.getResources().getDisplayMetrics().heightPixels;
    edgeMargin = 2.0f * px;
  }

  @Override
  public void start(float[] toArray) {
    float dx = toArray[0], dy = toArray[1], dz = toArray[2], dw = toArray[3], factor;
    if (dz != 0) {
      // If zoom velocity exceeds 15 in magnitude, all four components shrink together, e.g. dz 30
      // gives factor 0.5 and halves each.
      factor = Math.abs(15 / dz);
    } else {
      factor = 1;
    }
    if (factor < 1) {
      dx *= factor;
      dy *= factor;
      dz *= factor;
      dw *= factor;
    }

    int panLength = (int)Math.round(Math.hypot(dx, dy)),
        zoomLength = Math.round(flingThreshold * dz),
        rotateLength = Math.round(edgeMargin * dw);

    int flingLength = flingFinal(panLength, Integer.MAX_VALUE); // Don't cap the panning range.

    // The final pan distance is split along the velocity direction; zero pan leaves both offsets
    // at zero.
    offsetX = panLength == 0 ? 0 : flingLength * dx / panLength;
    offsetY = panLength == 0 ? 0 : flingLength * dy / panLength;
    // Zoom travel is capped at four thresholds, so scrollZ stays within -4 to 4.
    scrollZ = flingFinal(zoomLength, (int)(4 * flingThreshold)) / flingThreshold; // Cap zoom range.
    scrollW = flingFinal(rotateLength, Integer.MAX_VALUE) / edgeMargin;

    startFling(panLength, Math.abs(zoomLength), Math.abs(rotateLength));
  }

  @Override
  public void computeOffsets(float[] toArray) {
    // A zero length means nothing to animate, so every offset is 0.
    if (duration == 0) {
      Arrays.fill(toArray, 0f);
      return;
    }

    scroller.computeScrollOffset();
    elapsed = scroller.getCurrX();

    // Progress fraction, e.g. 150 of 600 gives 0.25 of each final offset.
    float lerp = elapsed / (float)duration;
    toArray[0] = 0 + (offsetX - 0) * lerp;
    toArray[1] = 0 + (offsetY - 0) * lerp;
    toArray[2] = 0 + (scrollZ - 0) * lerp;
    toArray[3] = 0 + (scrollW - 0) * lerp;
  }

  @Override
  public boolean hasZoom() {
    return scrollZ != 0;
  }

  @Override
  public boolean hasRotation() {
    return scrollW != 0;
  }

  @Override
  public boolean isFinished() {
    return elapsed == duration;
  }

  @Override
  public void finish() {
    scroller.abortAnimation();
    elapsed = duration;
  }

  @Override
  public boolean hasPan() {
    return offsetX != 0 || offsetY != 0;
  }

  @Override
  public float getZoomDelta() {
    return scrollZ;
  }

  /**
   * Choose the parameter with the longest length, and let {@link Scroller} calculate the durations.
   */
  private void startFling(int dx, int dy, int dz) {
    int choice = IntCodec.max(dx, dy, dz);

    // On ties the earlier component wins; the fling run last here is the one computeOffsets later
    // reads.
    if (choice == dx) {
      duration = flingFinal(dx, Integer.MAX_VALUE);
    } else if (choice == dy) {
      duration = flingFinal(dy, (int)(4 * flingThreshold));
    } else {
      duration = flingFinal(dz, Integer.MAX_VALUE);
    }
    elapsed = 0;
  }

  private int flingFinal(int dx, int max) {
    int min = -max;

    scroller.abortAnimation();
    // Flings from 0 with the length as velocity, bounded to plus or minus max; the final X is the
    // travelled distance.
    scroller.fling(0, 0, dx, 0, min, max, Integer.MIN_VALUE, Integer.MAX_VALUE);

    return scroller.getFinalX();
  }
}
