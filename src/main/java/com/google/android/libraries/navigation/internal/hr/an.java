/*
 * Drives the location marker layers from location updates through one layout routine. The
 * constructor gets each layer from the marker factory and gathers them in `h` for bulk refresh and
 * hide calls. Each update picks one of three layouts: everything hidden, head marker only, or
 * center dot with accuracy circle. Passing the shared `v` sentinel as a position hides that group.
 * The volatile flag `u` gates every layer's visibility. `a(ht.c)` swaps icons and stores the new
 * state under the lock that `b()` also uses.
 */
package com.google.android.libraries.navigation.internal.hr;

import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.routing2.bs;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.kw;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Positions and toggles the marker layers that show the current location.
 */
public final class an implements h_2 {

  /**
   * Its `a` member restyles `j` and `r` in `a(ht.c)`.
   */
  private final s c_3;
  private final com.google.android.libraries.navigation.internal.mn.b e;
  private final g_2 d;

  private final ao n;
  private final ao o;

  private final k_2 k;
  private final k_2 m;
  private final k_2 j;
  private final k_2 r;
  private final k_2 p;
  private final f_2 q;

  private final Resources f;
  private final bs g;
  private final com.google.android.libraries.navigation.internal.mo.g_2 a_5;
  private final Executor b;

  /**
   * Holds every created layer for bulk `c()` and `a()` calls.
   */
  private final Set<b> h;

  private com.google.android.libraries.navigation.internal.ht.c i;
  /** Sentinel position that hides the markers it is passed for. */
  private static final h1 v = new h1();

  /**
   * Tracks whether `k` has been initialized since the last `d()`.
   */
  private boolean l = false;
  private float s;
  /**
   * Head visibility, forwarded to `e.b` on every layout pass.
   */
  private boolean t = true;
  /**
   * Volatile because `a(boolean)` may write it from another thread than the layout path.
   */
  private volatile boolean u = true;

  public an(
      bs config,
      com.google.android.libraries.navigation.internal.mo.g_2 mapController,
      Resources resources,
      s markerFactory,
      boolean isEnabled,
      int rendererLevel,
      com.google.android.libraries.navigation.internal.mn.b overlayHost,
      com.google.android.libraries.navigation.internal.od.f_2 prefs,
      com.google.android.libraries.navigation.internal.ht.c initialState,
      Executor executor) {

    this.a_5 = mapController;
    this.c_3 = markerFactory;
    this.e = overlayHost;
    this.f = resources;
    this.i = initialState;
    this.g = config;
    this.b = executor;

    this.d = new g_2(mapController, markerFactory, isEnabled, rendererLevel,
        initialState.o, prefs);

    this.h = kw.a(13);

    n = markerFactory.d(initialState);
    o = markerFactory.e(initialState);
    k = markerFactory.a();
    m = markerFactory.c(initialState);
    j = markerFactory.a(initialState);
    r = markerFactory.b(initialState);
    // Must run after `j` is assigned, because `d()` reads `j.b()`.
    d();

    h.add(o);
    h.add(n);
    h.add(m);
    h.add(j);
    // Called before `r`, `k` and `p` are added, so at that moment `h` holds only the four layers
    // added above.
    d.a(h);
    h.add(r);
    h.add(k);
    if (e()) {
      // `p` exists only when `e()` is true; otherwise it stays null, which the null-tolerant
      // `a(b)` allows.
      this.p = markerFactory.b();
      h.add(p);
    } else {
      this.p = null;
    }
    // `q` is only ever null, so `a(q)` in the layout method does nothing.
    this.q = null;
  }

  /**
   * On the first call after `d()`, initializes `k` and passes `s * j.b() / 4` (for example 2 * 8 /
   * 4 = 4). Later calls pass null in that argument.
   */
  private final void a(boolean isVisible, h1 position) {
    Float coord;
    if (!l) {
      l = true;
      coord = s * j.b() / 4.0F;
      k.a(com.google.android.libraries.navigation.internal.fg.aa.a.INSTANCE, a_5, b);
    } else {
      coord = null;
    }
    k.a(isVisible);
    k.a(position, coord, null, null);
  }

  private final void d() {
    // Resetting `l` makes the next `a(boolean, h1)` re-initialize `k` with the new `s`.
    s = ar.a(j.b(),
        com.google.android.libraries.navigation.internal.hn.a.a, f);
    l = false;
  }

  private final boolean e() {
    // Falls back to `bs.a.d` when `g.f` is unset.
    bs.a dot = g.f;
    if (dot == null) {
      dot = bs.a.d;
    }
    return dot.b;
  }

  public final synchronized com.google.android.libraries.navigation.internal.ht.b b() {
    return i.j;
  }

  public final void c() {
    for (b listener : h) {
      listener.a();
    }
  }

  private final void a(h1 headPosition, float headScale,
      h1 centerPosition, float centerScale,
      float cornerScale,
      h1 circlePosition,
      float circleScale,
      float markerRotation,
      float secondaryScale) {

    Float mapRotation = -markerRotation;
    boolean mapViewPin;
    // Identity comparison: only the shared `v` instance hides, never an equal position.
    if (headPosition == v) {
      a(r);
      t = false;
      mapViewPin = false;
    } else {
      if (r != null) {
        r.a(u);
        r.a(headPosition, headScale, mapRotation, null);
        a(u, headPosition);
        mapViewPin = u;
      } else {
        mapViewPin = false;
      }
      t = true;
    }
    e.b(t);

    if (centerPosition == v) {
      a(j);
      a(m);
      a(p);
      a(q);
    } else {
      j.a(u);
      j.a(centerPosition, centerScale, mapRotation, null);
      a(u, centerPosition);
      // `k` stays visible only if the head or center marker was shown with `u` true.
      mapViewPin |= u;

      // A zero corner scale hides `m` instead of drawing it.
      if (cornerScale == 0.0F) {
        a(m);
      } else {
        m.a(u);
        m.a(centerPosition, centerScale, null, cornerScale);
      }

      if (e()) {
        ak.a(p);
        // `p` appears only while `j` uses the default white-dot icon, at half of `centerScale *
        // secondaryScale`. For example, 4 * 0.5 * 0.5 gives 1.
        if (com.google.android.libraries.navigation.internal.ht.c.DEFAULT_WHITE_DOT.l.equals(j.e)) {
          p.a(u);
          p.a(centerPosition, centerScale * secondaryScale * 0.5F, null, null);
        } else {
          a(p);
        }
      }
    }

    if (!mapViewPin) {
      a(k);
    }

    if (circlePosition == v) {
      n.a(false);
      o.a(false);
      return;
    }
    n.a(u);
    n.a(circlePosition, circleScale);
    o.a(u);
    o.a(circlePosition, circleScale);
  }

  private static void a(b listener) {
    if (listener != null) {
      listener.a(false);
    }
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.ht.d locationState,
      com.google.android.libraries.navigation.internal.ew.y markProperties) {
    // When `c()` is false, every group gets the sentinel and is hidden.
    if (!locationState.c()) {
      a(v, 0.0F, v, 0.0F, 0.0F, v, 0.0F, markProperties.m().l, 0.0F);
      d.a();
      return;
    }

    float remainder = 1.0F - locationState.n;
    // Shows the head only when `n` exceeds 0.9. For example, `n` = 0.95 leaves 0.05.
    boolean showHeadOnly = remainder < 0.1F;
    // For example, `s` = 1.5, `j.b()` = 10 and `q` = 1 give 7.5.
    float dotScale = s * (j.b() / 2.0F * locationState.q);
    float circleScale = (float) (locationState.i * ak.a(locationState.a()).j0());
    if (showHeadOnly) {
      a(locationState.a, dotScale, v, 0.0F, 0.0F, v, 0.0F, markProperties.m().l, 0.0F);
      d.a();
      return;
    }

    h1 circlePosition = ak.a(locationState.a());
    a(v, 0.0F, locationState.a, dotScale, locationState.r, circlePosition, circleScale,
        markProperties.m().l, locationState.s);
    // Dot scale relative to `j`'s base size, for example 7.5 / 10 = 0.75.
    float relativeScale = dotScale / j.b();
    d.a(locationState, relativeScale);
  }

  public final void a(com.google.android.libraries.navigation.internal.ht.c update) {
    // Icons change before `i` is replaced, so `b()` reports the new state only after the markers
    // use it.
    c_3.a.a(j, update.k);
    c_3.a.a(r, update.m);
    j.e = update.l;
    r.e = update.n;
    d.a(update.o);
    synchronized (this) {
      this.i = update;
    }
  }

  @Override
  public final void a(boolean newValue) {
    // Takes effect on the next location update, not immediately.
    this.u = newValue;
    d.a = newValue;
  }

  @Override
  public final void a() {
    for (b listener : h) {
      listener.a(false);
    }
  }

  public final void a(int colorIndex) {
    d.a(colorIndex);
  }
}
