/*
 * Holds one group of route data for af: the constructors store the given values, with points
 * wrapped by dy.a, and each getter returns its field. The shorter constructor sets duration to 0.
 * k() sums h1.K distances between consecutive points on first use and caches the total in l.
 */
package com.google.android.libraries.navigation.internal.fe;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.navevents2.cg;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.List;

/** A default implementation of {@link af}. */
public final class ag implements af {

  private final List<h1> a;
  private final List<ah> b;
  private final boolean c;
  private final com.google.android.libraries.navigation.internal.aec.ab d;
  private final boolean e;
  private final boolean f;
  private final List<com.google.android.libraries.navigation.internal.adv.aw.g_2.e_2> g;
  private final List<cg.c.b> h;
  private final List<com.google.android.libraries.navigation.internal.ha.b> i;
  private final int j;
  private final float k;

  /** A cached result for the polyline length. */
  private float l = 0.0f;

  /**
   * Delegates to the full constructor with a duration of 0.
   */
  ag(
      List<h1> points,
      List<ah> spans,
      boolean loop,
      com.google.android.libraries.navigation.internal.aec.ab travelMode,
      boolean traffic,
      boolean express,
      List<com.google.android.libraries.navigation.internal.adv.aw.g_2.e_2> advisories,
      List<cg.c.b> restrictions,
      List<com.google.android.libraries.navigation.internal.ha.b> steps,
      int priority) {

    this(
        points,
        spans,
        loop,
        travelMode,
        traffic,
        express,
        advisories,
        restrictions,
        steps,
        priority,
        0.0f);
  }

  ag(
      List<h1> points,
      List<ah> spans,
      boolean loop,
      com.google.android.libraries.navigation.internal.aec.ab travelMode,
      boolean traffic,
      boolean express,
      List<com.google.android.libraries.navigation.internal.adv.aw.g_2.e_2> advisories,
      List<cg.c.b> restrictions,
      List<com.google.android.libraries.navigation.internal.ha.b> steps,
      int priority,
      float duration) {

    this.a = dy.a(points);
    this.b = spans;
    this.c = loop;
    this.d = travelMode;
    this.e = traffic;
    this.f = express;
    this.g = advisories;
    this.h = restrictions;
    this.i = steps;
    this.j = priority;
    this.k = duration;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aec.ab a() {
    return d;
  }

  @Override
  public final boolean b() {
    return e;
  }

  @Override
  public final boolean c() {
    return f;
  }

  @Override
  public final List<h1> d() {
    return a;
  }

  @Override
  public final List<ah> e() {
    return b;
  }

  @Override
  public final boolean f() {
    return c;
  }

  @Override
  public final List<com.google.android.libraries.navigation.internal.adv.aw.g_2.e_2> g() {
    return g;
  }

  @Override
  public final List<cg.c.b> h() {
    return h;
  }

  @Override
  public final int i() {
    return j;
  }

  @Override
  public final float j() {
    return k;
  }

  @Override
  public final float k() {
    // Runs only with two or more points and while l is 0, so fewer points give 0, and a
    // zero-length polyline is summed again on each call.
    if (a.size() > 1 && l == 0.0f) {
      h1 last = a.get(0);
      for (int i = 1; i < a.size(); i++) {
        h1 point = a.get(i);
        // Example: segment distances 3 and 4 accumulate to 7, which later calls return directly.
        l += last.K(point);
        last = point;
      }
    }
    return l;
  }

}
