/*
 * Describes, as a tree of bound properties, a clickable card for one route step view model c. The
 * card is an outer container with an id, a background, an elevation and a height chosen from the
 * Context. It holds a horizontal row with an image followed by a vertical column of two text
 * views. Each dynamic value comes from a small singleton binder such as t, u, v, w, x, y or z. The
 * binder casts the view model to c and either reads one of its getters or calls a static helper
 * here. The helpers branch on the step's f() flag or on aj.b(context).
 */
package com.google.android.libraries.navigation.internal.jp;

import android.content.Context;

import com.google.android.libraries.navigation.internal.drawables.g_2;
import com.google.android.libraries.navigation.internal.hu.e_2;
import com.google.android.libraries.navigation.internal.jr.c;
import com.google.android.libraries.navigation.internal.binding2.aj;
import com.google.android.libraries.navigation.internal.binding2.aw;
import com.google.android.libraries.navigation.internal.binding2.bh;
import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.ct;
import com.google.android.libraries.navigation.internal.binding2.j_2;
import com.google.android.libraries.navigation.internal.property.i_2;
import com.google.android.libraries.navigation.internal.property.l_2;
import com.google.android.libraries.navigation.internal.drawables2.ag;

public final class s extends bh<c> {

  /**
   * Background binder for the outer container; unlike the cu binders it receives a Context along
   * with the view model, and its result is a tv.z.
   */
  private static final bp<c, com.google.android.libraries.navigation.internal.tv.z> a_6 =
      new ad();

  /**
   * End margin of the icon, read through u: a tv.b value of 0.0 when f() is true, otherwise
   * whatever at.d.a() returns; f() is unboxed, so it must not return null.
   */
  static final Object b(c routeStepInfo) {
    if (routeStepInfo.f()) {
      return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
    }
    return com.google.android.libraries.navigation.internal.at.d.a();
  }

  /**
   * Gives the same result as b(c) for every step, but the layout tree built in a() does not
   * reference it.
   */
  static final Object c(c routeStepInfo) {
    if (routeStepInfo.f()) {
      return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
    }
    return com.google.android.libraries.navigation.internal.at.d.a();
  }

  /**
   * Wraps 2.0 when aj.b(context) is true and 8.0 otherwise into an ag through tv.b.a; a() does not
   * use it directly.
   */
  static final ag b(Context context) {
    return com.google.android.libraries.navigation.internal.tv.b.a(aj.b(context) ? 2.0 : 8.0);
  }

  /**
   * Height of the outer container, read through w and ct.a: hu.c.e when aj.b(context) is true,
   * else hu.c.d, each wrapped by tv.a.b.
   */
  static final com.google.android.libraries.navigation.internal.tv.x a(Context context) {
    return aj.b(context)
        ? com.google.android.libraries.navigation.internal.tv.a.b(
            com.google.android.libraries.navigation.internal.hu.c.e)
        : com.google.android.libraries.navigation.internal.tv.a.b(
            com.google.android.libraries.navigation.internal.hu.c.d);
  }

  /**
   * Gravity of the horizontal row, read through t; for example a step with f() true is centred
   * both ways, while any other step is centred only vertically.
   */
  static final Integer a(c routeStepInfo) {
    // 17 is Gravity.CENTER, 16 is Gravity.CENTER_VERTICAL.
    return routeStepInfo.f().booleanValue() ? 17 : 16;
  }

  // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; orientation 0 is horizontal and 1 is vertical.
  @Override
  protected final i_2<c> a() {
    // Children are listed in order. The outer container sets id e_2.v, full width, the height from
    // b(), background a_6 and elevation, and disables clipping. Then comes a full-size, focusable
    // horizontal row with end padding ae.a and gravity from t. The row holds the icon (margins r.a
    // and u.a, image from v) and a vertical column of two wrap-content text views. Both text
    // colours come from c.b() through y and z, while the texts come from x and ac. CLICKABLE is
    // set last on the outer container, so the whole card responds to taps.
    return j_2.a(
        new l_2[] {
          bx.a(
              com.google.android.libraries.navigation.internal.tm.a.ID, Integer.valueOf(e_2.v)),
          j_2.d(ab.a),
          bx.a(
              com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH,
              Integer.valueOf(-1)),
          b(),
          bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND, a_6),
          bx.a(
              com.google.android.libraries.navigation.internal.tm.a.ELEVATION,
              com.google.android.libraries.navigation.internal.jl.a.a),
          com.google.android.libraries.navigation.internal.jp.a.f(),
          com.google.android.libraries.navigation.internal.jp.a.g(),
          bx.a(
              com.google.android.libraries.navigation.internal.tm.a.CLIP_TO_PADDING,
              Boolean.FALSE),
          bx.a(
              com.google.android.libraries.navigation.internal.tm.a.CLIP_CHILDREN, Boolean.FALSE),
          j_2.c(
              new l_2[] {
                bx.a(
                    com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH,
                    Integer.valueOf(-1)),
                bx.a(
                    com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT,
                    Integer.valueOf(-1)),
                bx.a(
                    com.google.android.libraries.navigation.internal.tm.a.ORIENTATION,
                    Integer.valueOf(0)),
                bx.a(
                    com.google.android.libraries.navigation.internal.tm.a.FOCUSABLE,
                    Boolean.TRUE),
                bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_END, ae.a),
                bx.a(com.google.android.libraries.navigation.internal.tm.a.GRAVITY, t.a),
                j_2.b(
                    new l_2[] {
                      bx.a(
                          com.google.android.libraries.navigation.internal.tm.a
                              .LAYOUT_MARGIN_START,
                          r.a),
                      bx.a(
                          com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_END,
                          u.a),
                      bx.a(com.google.android.libraries.navigation.internal.tm.a.SRC, v.a),
                      g_2.j()
                    }),
                j_2.c(
                    new l_2[] {
                      bx.a(
                          com.google.android.libraries.navigation.internal.tm.a.ORIENTATION,
                          Integer.valueOf(1)),
                      j_2.h(
                          new l_2[] {
                            bx.a(
                                com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH,
                                Integer.valueOf(-2)),
                            bx.a(
                                com.google.android.libraries.navigation.internal.tm.a
                                    .LAYOUT_HEIGHT,
                                Integer.valueOf(-2)),
                            g_2.l(),
                            g_2.a(),
                            bx.a(
                                com.google.android.libraries.navigation.internal.tm.a
                                    .INCLUDE_FONT_PADDING,
                                Boolean.FALSE),
                            bx.a(
                                com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR,
                                y.a),
                            bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, x.a)
                          }),
                      j_2.h(
                          new l_2[] {
                            aw.a(bx.a(aa.a)),
                            bx.a(
                                com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH,
                                Integer.valueOf(-2)),
                            bx.a(
                                com.google.android.libraries.navigation.internal.tm.a
                                    .LAYOUT_HEIGHT,
                                Integer.valueOf(-2)),
                            g_2.l(),
                            g_2.c(),
                            bx.a(
                                com.google.android.libraries.navigation.internal.tm.a
                                    .INCLUDE_FONT_PADDING,
                                Boolean.FALSE),
                            bx.a(
                                com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR,
                                z.a),
                            bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, ac.a)
                          })
                    })
              }),
          bx.a(com.google.android.libraries.navigation.internal.tm.a.CLICKABLE, Boolean.TRUE)
        });
  }

  /**
   * Height binding for the outer container: ct.a adapts the Context-only w binder, and the type
   * parameter lets the binding sit in the l_2 list whatever view model type T is.
   */
  private static <T extends ci> com.google.android.libraries.navigation.internal.tq.z<T> b() {
    return bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, ct.a(w.a));
  }
}
