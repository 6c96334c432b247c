/*
 * Replacement span that hides the text it covers: draw paints nothing and getSize reports a width
 * of 0 without touching fm.
 */
package com.google.android.libraries.navigation.internal.bubblespan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A span that draws nothing and takes no space.
 */
final class EmptySpan extends ReplacementSpan {

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
      int top, int y, int bottom, Paint paint) {
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end,
      Paint.FontMetricsInt fm) {
    // A zero width means the replaced range takes no horizontal space in the line.
    return 0;
  }
}
