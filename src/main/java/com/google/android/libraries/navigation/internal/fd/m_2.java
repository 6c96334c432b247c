/*
 * Draws the covered text inside a filled, outlined bubble whose left and right ends are either
 * quarter-circle corners or an angled shape built from small arcs, with optional minimum width,
 * maximum width and minimum height. getSize must run before draw: it measures the text into x,
 * stores an ellipsized copy in z when the maximum width is exceeded, and computes the padding y,
 * all of which draw reads. The constructor derives the text and fill colors from the alert reason
 * and sets up the fill and stroke paints. Which outline builder is used, and which visual side is
 * angled, depends on the flag h read from the configuration.
 */
package com.google.android.libraries.navigation.internal.fd;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.google.android.libraries.navigation.internal.navevents2.br;
import com.google.android.libraries.navigation.internal.navevents2.p;
import com.google.android.libraries.navigation.internal.util.g_2;
import com.google.android.libraries.navigation.internal.util.v;

public class m_2 extends ReplacementSpan {

  private static final com.google.android.libraries.navigation.internal.zx.b d =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fd/m");
  /**
   * Horizontal inset for an angled end: arc radius s plus an extra dimension, with t taken off on
   * one side; g is the matching inset for a rounded end.
   */
  private final float s;
  private final float t;
  private final float g;

  /**
   * Recomputed by a() on each getSize; it is 0 when no minimum width applies or the width is
   * already met.
   */
  private int y; // extra width added to reach the minimum width
  /**
   * These public limits are read during getSize, so changes take effect on the next measurement.
   */
  public Integer b_4; // minimum width
  public Integer a_5; // maximum width, longer text is ellipsized
  public Integer c; // minimum height

  /**
   * The fill and stroke paints are configured once, in a(int, int), from the constructor.
   */
  private final Paint k = new Paint(); // fill
  private final Paint l = new Paint(); // stroke
  /**
   * This Path and the RectF w are reused by every draw to avoid allocations; the path is reset
   * before each outline.
   */
  private final Path m = new Path();
  private final Paint.FontMetrics v_2 = new Paint.FontMetrics();
  private final RectF w = new RectF();
  /**
   * o and p_2 hold the start and end rounding flags; b() uses them to size the padding.
   */
  private final boolean o;
  private boolean p_2;
  private final float u; // stroke width
  /**
   * Radii of the angled-end arcs (f) and rounded corners (e), each reduced by half the stroke so
   * the outline's outer edge lands on the full radius.
   */
  private final float f;
  private final boolean n;
  /**
   * Alternative stroke color, used as a candidate when the fill alone is not used for the stroke.
   */
  private final int j;
  private final float e;
  private final int i; // text color
  /**
   * q and r tell whether the left and right visual ends use the angled shape rather than quarter
   * circles.
   */
  private boolean q;
  private boolean r;
  private boolean A = false;
  private CharSequence z; // ellipsized text, or null
  private boolean B = false;
  private boolean C = true; // whether the span is shown at all
  /**
   * Set by getSize and read by draw, a() and both outline builders.
   */
  private int x; // text width
  private final boolean h;
  private int D = 0; // width of an ellipsis

  /**
   * Stores the width of the single ellipsis character under the given paint in D.
   */
  private final void a(Paint paint) {
    D = (int) paint.measureText("\u2026", 0, 1);
  }

  @Override
  public void draw(
    Canvas canvas,
    CharSequence text,
    int start,
    int end,
    float left,
    int top,
    int baseline,
    int bottom,
    Paint paint)
  {
    if (!C) return;
    // The bubble spans from ascent to descent around the baseline, before any minimum height is
    // applied.
    paint.getFontMetrics(v_2);

    // Skips the padding of the left visual end: s - t when h and q are both set, s when only q is
    // set, otherwise g.
    left += h && q ? (s - t) : (q ? s : g);
    float drawTop = baseline + v_2.ascent;
    float drawBottom = baseline + v_2.descent;
    // Example: baseline 100, ascent -20, descent 5 gives top 80 and bottom 105 (height 25); with c
    // = 35 the top moves to 75 and the bottom to 110, then the bottom is capped at the canvas clip
    // bottom.
    if (c != null) {
      float bubbleHeight = drawBottom - drawTop;
      int desiredHeight = c.intValue();
      if (desiredHeight > bubbleHeight) {
        drawTop -= (desiredHeight - bubbleHeight) / 2.0f;
        Rect cbounds = canvas.getClipBounds();
        drawBottom += (desiredHeight - (drawBottom - drawTop));
        if (drawBottom > cbounds.bottom) drawBottom = (float) cbounds.bottom;
      }
    }

    // Insetting by half the stroke keeps the stroke inside the measured box.
    float halfStroke = u / 2.0f;
    drawBottom -= halfStroke;
    drawTop += halfStroke;
    left += halfStroke;
    if (h) b(left, drawTop, drawBottom, canvas);
    else a(left, drawTop, drawBottom, canvas);

    // The caller's paint color is saved and restored so the text color i does not leak into later
    // drawing.
    int pc = paint.getColor();
    paint.setColor(i);
    // Half of the minimum-width padding goes before the text, centring it; integer division leaves
    // an odd pixel on the right.
    left += y / 2;
    if (z != null)
      canvas.drawText(z, 0, z.length(), left, baseline, paint);
    else
      canvas.drawText(text, start, end, left, baseline, paint);
    paint.setColor(pc);
  }

  /**
   * Sum of both end paddings, truncated to int: g for a rounded end, otherwise s at the start and
   * s - t at the end.
   */
  private final int b() {
    return (int)(0.0f +
        (o ? g : s) +
        (p_2 ? g : (s - t)));
  }

  /**
   * Returns text width plus minimum-width padding plus end padding; fmi is left untouched, so line
   * height comes from the paint.
   */
  @Override
  public int getSize(Paint paint, CharSequence text,
                     int start, int end, Paint.FontMetricsInt fmi) {
    if (!C) return 0;

    int outerPadding = b();

    // Measure the text.
    a(paint);

    // Width is truncated to whole pixels.
    x = (int) (paint.measureText(text, start, end));

    // Check whether the width exceeds the maximum width and update text max to
    // ellipsize.
    if (a_5 != null && (x + outerPadding) > a_5.intValue() &&
        (paint instanceof TextPaint)) {
      // Example: a_5 = 100 and padding 20 ellipsize the text to fit 80; the result is measured
      // again because it may be narrower than 80. A paint that is not a TextPaint is never
      // ellipsized.
      CharSequence maxlentext = TextUtils.substring(text, start, end);
      CharSequence ellipsized =
          TextUtils.ellipsize(maxlentext, (TextPaint)paint,
              a_5.intValue() - outerPadding,
              TextUtils.TruncateAt.END);
      z = ellipsized;
      x =
          (int) (paint.measureText(ellipsized, 0, ellipsized.length()));
    } else {
      // Clears any earlier ellipsized text so a shorter string is drawn in full.
      z = null;
    }

    // Update the padding needed to meet min width requirement.
    a();

    return x + y + outerPadding;
  }

  /**
   * Example: x = 40, padding 20, b_4 = 100, no a_5 gives y = 40; with a_5 = 80 the target drops to
   * 80 and y = 20.
   */
  private void a() {
    int outerPadding = b();
    y = 0;
    int calculatedWidth = x + outerPadding;
    if (b_4 != null && calculatedWidth < b_4.intValue()) {
      int minContentWidth = b_4.intValue();
      int maxContentWidth = a_5 == null ?
                            minContentWidth : a_5.intValue();
      if (maxContentWidth < minContentWidth)
          minContentWidth = maxContentWidth;
      y = minContentWidth - x - outerPadding;
    }
  }

  /**
   * Text color: uses colors.e only when bit 8 of colors.a is set and g_2.a accepts it, else the
   * default; p.f stands in when the reason has no colors.
   */
  private static int b(br alertReason, int defaultColor) {
    p colors = alertReason.c == null ?
        p.f : alertReason.c;
    if ((colors.a & 8) != 0 &&
        g_2.a(colors.e)) {
      return Color.parseColor(colors.e);
    }
    return defaultColor;
  }

  /**
   * Fill color: same rule using bit 4 and colors.d.
   */
  private static int a(br alertReason, int defaultColor) {
    p colors = alertReason.c == null ?
        p.f : alertReason.c;
    if ((colors.a & 4) != 0 &&
        g_2.a(colors.d)) {
      return Color.parseColor(colors.d);
    }
    return defaultColor;
  }

  m_2(br alertReason,
              boolean startRounded,
              boolean endRounded,
              Resources resources,
              int defaultBackground) {
    this.o = startRounded;
    this.p_2 = endRounded;
    u = resources.getDimension(com.google.android.libraries.navigation.internal.ch.a.f);
    float halfStroke = u / 2.0f;

    float mbArc = resources.getDimension(com.google.android.libraries.navigation.internal.ch.a.c);
    float sbArc = resources.getDimension(com.google.android.libraries.navigation.internal.ch.a.e);
    g = mbArc + resources.getDimension(com.google.android.libraries.navigation.internal.ch.a.d);
    s = sbArc + resources.getDimension(com.google.android.libraries.navigation.internal.ch.a.a);
    e = mbArc - halfStroke;
    f = sbArc - halfStroke;
    t = resources.getDimension(com.google.android.libraries.navigation.internal.ch.a.b);

    this.n = false;
    i = b(alertReason, resources.getColor(com.google.android.libraries.navigation.internal.ch.b.d));
    j = resources.getColor(com.google.android.libraries.navigation.internal.ch.b.e);
    int fillColor = a(alertReason, defaultBackground);
    h = v.a(resources.getConfiguration());

    // Without h, q follows the start and r the end; with h they swap. Example: start not rounded,
    // end rounded, h false gives an angled left and rounded right.
    q = (!h && !startRounded) || (h && !endRounded);
    r = (!h && !endRounded) || (h && !startRounded);

    // The stroke choice compares against a resource font color, not against the text color i.
    a(resources.getColor(com.google.android.libraries.navigation.internal.an.a.c), fillColor);
 }

 m_2(br alertReason,
              boolean startRounded,
              boolean endRounded,
              Resources resources) {
    // Uses the resource color ch.b.c as the fill when the caller gives none.
    this(alertReason, startRounded, endRounded, resources, resources.getColor(com.google.android.libraries.navigation.internal.ch.b.c));
  }

  /**
   * With n false, the stroke is the fill color whenever g_2.a(fillColor) holds; otherwise it is j
   * or androidx.core.a.b.j(j, fillColor), whichever has the higher d-value against the font color.
   */
  private final void a(int fontColor, int fillColor) {
    k.setStyle(Paint.Style.FILL);
    k.setColor(fillColor);

    int strokeColor;
    double ratio = androidx.core.a.b.d(fontColor, fillColor);
    if (n ? (ratio < 3.0) : !g_2.a(fillColor)) {
      int maybeOther = androidx.core.a.b.j(j, fillColor);
      double ratio1 = androidx.core.a.b.d(fontColor, maybeOther);
      strokeColor = ratio1 > ratio ? maybeOther : j;
      l.setColor(strokeColor);
    } else {
      l.setColor(fillColor);
    }
    l.setAntiAlias(true);
    l.setStyle(Paint.Style.STROKE);
    l.setStrokeWidth(u);
    l.setStrokeJoin(Paint.Join.ROUND);
  }

  // Adds an arc of the circle around the given center to the path.
  private final void a(float centerX, float centerY, float radius, float begin, float sweep) {
    // Bounding square of the circle; Path.arcTo joins each arc to the previous point with a
    // straight line, or starts the path on an empty one.
    w.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    m.arcTo(w, begin, sweep);
  }

  private final void a(float left, float top, float bottom, Canvas canvas) {
    // Right edge of the content area; left is already inset by half the stroke.
    float right = left + x + y - u * 1.5f;

    float slope = (float) (bottom - top);
    // Example: height 30 and s - f = 30 give atan(1) = 45°, so angle is 22.5° and the angled arcs
    // sweep 135° and 45°.
    float angle = (float) Math.atan(slope / (s - f)) / 2.0f;

    float cosX = (float) (f / Math.tan(angle));
    float sinCorner = (float) (f * Math.tan(angle));
    float start = (float) Math.toDegrees(angle);

    // The shared path must be cleared before each outline.
    m.reset();

    if (q) {
        a(left - s + cosX, bottom - f, f, 90.0f, 180.0f - start  * 2.0f);
        a(left - f + sinCorner, top + f, f, 270.0f  - start  * 2.0f, start * 2.0f);
    } else {
        a(left - g + e, bottom - e, e, 90.0f, 90.0f);
        a(left - g + e, top + e, e, 180.0f, 90.0f);
    }

    if (r) {
        a(right + s - cosX, top + f, f, 270.0f, 180.0f - start  * 2.0f);
        a(right + f - sinCorner, bottom - f, f, 90.0f - start  * 2.0f, start  * 2.0f);
    } else {
        a(right + g - e, top + e, e, 270.0f, 90.0f);
        a(right + g - e, bottom - e, e, 0.0f, 90.0f);
    }

    // Fill is drawn before stroke so the outline stays on top.
    m.close();

    canvas.drawPath(m, k);
    
    canvas.drawPath(m, l);
  }

  /**
   * Mirror of the builder above: the path starts at the right side, and on an angled end the
   * larger arc sits at the top instead of the bottom.
   */
  private final void b(float left, float top, float bottom, Canvas canvas) {
    float right = left + x + y - u * 1.5f;
    float slope = (float) (bottom - top);
    float angle = (float) Math.atan(slope / (s - f)) / 2.0f;

    float cosX = (float) (f / Math.tan(angle));
    float sinCorner = (float) (f * Math.tan(angle));
    float start = (float) Math.toDegrees(angle);

    m.reset();

    if (r) {
        a(right + f - sinCorner, top + f, f, 270.0f, start  * 2.0f);
        a(right + s - cosX, bottom - f, f, 270.0f  + start  * 2.0f, 180.0f - start * 2.0f);
    } else {
        a(right + g - e, top + e, e, 270.0f, 90.0f);
        a(right + g - e, bottom - e, e, 0.0f, 90.0f);
    }

    if (q) {
        a(left - f + sinCorner, bottom - f, f, 90.0f, start  * 2.0f);
        a(left - s + cosX, top + f, f, 90.0f + start  * 2.0f, 180.0f - start  * 2.0f);
    } else {
        a(left - g + e, bottom - e, e, 90.0f, 90.0f);
        a(left - g + e, top + e, e, 180.0f, 90.0f);
    }

    m.close();

    canvas.drawPath(m, k);
    
    canvas.drawPath(m, l);
  }
}
