package com.google.android.libraries.navigation.internal.gq;

import android.view.MotionEvent;

import com.google.android.libraries.navigation.internal.clientinfo.u;
import com.google.android.libraries.navigation.internal.clientinfo.w;
import com.google.android.libraries.navigation.internal.proto.az;
import com.google.android.libraries.navigation.internal.path.m_2;
import com.google.android.libraries.navigation.internal.path.n_2;
import com.google.android.libraries.navigation.internal.path.q;
import com.google.android.libraries.navigation.internal.path.x;

/** Handles map touch gestures and turns them into camera animations. */
public final class h_2 extends com.google.android.libraries.navigation.internal.fh.f_2
    implements com.google.android.libraries.navigation.internal.fh.j_2 {

  private final com.google.android.libraries.navigation.internal.mo.g_2 e;
  private final b f;
  private final com.google.android.libraries.navigation.internal.gx.g_2 d;

  /**
   * Gesture state from k_2: a is idle, b follows a second tap, c is a one-finger vertical zoom;
   * onDoubleTapEvent resets it to a on UP or CANCEL.
   */
  private int l = k_2.a;
  private volatile boolean b;
  private volatile az g;
  private m_2 h;
  private float i;
  private float j;

  // State for pinch gestures.
  private boolean m;
  private float k;
  private final x q = new x();
  private boolean p;
  private final float a_5;
  /**
   * ln 2, so Math.log(scale) / c is log base 2: scale 2.0 gives 1, scale 0.5 gives -1.
   */
  private static final double c = Math.log(2.0);
  private boolean o;
  private boolean n;

  public h_2(
      com.google.android.libraries.navigation.internal.tj.a clock,
      com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
      b controller,
      float slopDp) {
    this.e = eventBus;
    this.f = controller;
    this.d = new com.google.android.libraries.navigation.internal.gx.g_2(clock, eventBus);
    // Touch slop in pixels: factor times 20, rounded, so slopDp 1.5 gives 30.
    this.a_5 = a(slopDp, 20);
  }

  private static int a(float factor, int dimension) {
    return Math.round(factor * 20);
  }

  /** Reports a candidate double tap event, essentially the T+2 tap event. */
  @Override
  public boolean onDoubleTap(MotionEvent event) {
    // Records the second tap's position; later motion may turn this into a vertical zoom anchored
    // here.
    l = k_2.b;
    i = event.getX();
    j = event.getY();
    return false;
  }

  /** Reports a double tap event, including the T and T+2 events and all intervening motion. */
  @Override
  public boolean onDoubleTapEvent(MotionEvent event) {
    // Ignores events unless onDoubleTap has started a sequence.
    if (l == k_2.a) {
      return false;
    }

    f.h();
    int action = event.getAction();
    boolean consume = false;
    // A release that never became a vertical zoom is a plain double tap; all other motion goes to
    // g(event).
    if (action == MotionEvent.ACTION_UP && l != k_2.c) {
      consume = f(event);
    } else {
      consume = g(event) || consume;
    }
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      l = k_2.a;
    }
    return consume;
  }

  private boolean f(MotionEvent event) {
    if (!q.c) {
      return false;
    }
    if (h == null) {
      return false;
    }
    float x, y;
    // While p is set, zoom about the camera focus point, given as fractions of the view size,
    // instead of the tap point.
    if (h()) {
      com.google.android.libraries.navigation.internal.ey.f_2 m = f.a.m;
      x = h.k() * m.a();
      y = h.l() * m.b();
    } else {
      x = event.getX();
      y = event.getY();
    }

    float zoom =
        h()
            ? f.a(1.0F, 330)
            : f.a(1.0F, x, y, 330);
    d.a(w.DOUBLE_TAP, null);
    if (h != null) {
      h.a(zoom, x, y, true);
    }
    return true;
  }

  private boolean g(MotionEvent event) {
    int action = event.getAction();
    if (h == null) {
      return false;
    }

    // Test if finger has moved far enough to initiate a pinch gesture.
    if (l == k_2.b) {
      float deltaY = j - event.getY();
      // Vertical movement beyond the slop starts the vertical zoom; k then holds the last Y so
      // later deltas are incremental.
      if (Math.round(Math.abs(deltaY)) > a_5) {
        l = k_2.c;
        k = event.getY();
      }
    }

    // If finger has moved far enough, push scale updates to the animation controller.
    if (l == k_2.c && (action == MotionEvent.ACTION_MOVE
        || action == MotionEvent.ACTION_UP)) {
      if (!q.e) {
        return false;
      }
      float deltaY = event.getY() - k;
      // Each view height dragged is 4 units: 100 px down in a 1000 px view gives -0.4, flipped to
      // 0.4 unless b is set.
      float ratio = deltaY / -h.l();
      float scaleChange = ratio * 4;
      if (!b) {
        scaleChange *= -1;
      }
      float scale = f.a(scaleChange);
      boolean commit = action == MotionEvent.ACTION_UP;
      if (commit) {
        scale += f.f();
      }
      if (deltaY > 0) {
        d.a(w.PINCH_OPEN, null);
      } else if (deltaY < 0) {
        d.a(w.PINCH_CLOSED, null);
      }

      // Anchored at the double-tap point in i and j, not the current finger position; only the
      // release commits.
      h.a(scale, i, j, commit);
      // The next move is measured from this event only.
      k = event.getY();
      return true;
    }

    return false;
  }

  private boolean h() {
    return p;
  }

  @Override
  public boolean c() {
    if (h != null) {
      h.g();
    }
    return true;
  }

  @Override
  public boolean b() {
    if (h != null) {
      h.f();
    }
    return true;
  }

  @Override
  public boolean b(MotionEvent e) {
    if (h != null) {
      return h.c(e.getX(), e.getY());
    }
    return false;
  }

  @Override
  public boolean a(MotionEvent e) {
    return false;
  }

  @Override
  public boolean c(MotionEvent e) {
    if (h != null) {
      return h.d(e.getX(), e.getY());
    }
    return false;
  }

  @Override
  public void d(MotionEvent e) {
    // Does nothing while a double-tap sequence is in progress.
    if (l != k_2.a) {
      return;
    }
    if (q.h && h != null) {
      h.b(e.getX(), e.getY());
    }
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    if (q.i && h != null) {
      h.a(e.getX(), e.getY());
    }
    return true;
  }

  @Override
  public boolean e(MotionEvent e1) {
    f.g();
    if (h != null) {
      h.e();
    }
    return true;
  }

  @Override
  public boolean a(MotionEvent e1, MotionEvent e2, float vx, float vy) {
    // Always returns true, so the event is consumed even when panning is suppressed.
    if (g()) {
      return true;
    }
    if (!q.a) {
      return true;
    }
    // Pan the map.
    f.a(vx, vy);
    d.a(w.DRAG, null);
    if (h != null) {
      h.h();
    }
    return true;
  }

  @Override
  public void c(n_2 p) {
    a(p.b());
    // The final delta is applied before o is cleared.
    o = false;
  }

  @Override
  public boolean a(n_2 p) {
    return a(p.b());
  }

  @Override
  public boolean b(n_2 p) {
    // An initial two-finger drag event, so set flag.
    if (q.f) {
      o = true;
    }
    return a(p.b());
  }

  /** Handles the two-finger drag manipulation. */
  private boolean a(float delta) {
    if (q.f) {
      if (!b) {
        delta *= -1;
      }

      f.c(delta);

      // A zero delta is reported as DOWN.
      if (delta > 0) {
        d.a(w.TWO_FINGER_DRAG, u.UP);
      } else {
        d.a(w.TWO_FINGER_DRAG, u.DOWN);
      }
      if (h != null) {
        h.j();
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean a(n_2 p, boolean sticky) {
    return a(sticky, p.a(), p.a_5, p.b);
  }

  @Override
  public boolean b(n_2 p, boolean sticky) {
    m = true;
    return a(sticky, p.a(), p.a_5, p.b);
  }

  @Override
  public void c(n_2 p, boolean sticky) {
    // Cleared before the final update so it commits and the near-1 scale dead zone no longer
    // applies.
    m = false;
    a(sticky, p.a(), p.a_5, p.b);
  }

  /** Handles the pinch zoom manipulation. */
  private boolean a(boolean sticky, float scale, float x, float y) {
    // The zooming flag is set in b(n_2, boolean) above, which is in
    // the same path. Suppress any sticky events until zooming flag is
    // turned off.
    if (sticky && m) {
      // Returns true, so the sticky event is consumed but ignored.
      return true;
    }

    if (h == null) {
      return false;
    }

    com.google.android.libraries.navigation.internal.ey.f_2 focus = f.a.m;
    float centerX = h.k() * focus.a();
    float centerY = h.l() * focus.b();
    float result;
    boolean commit;
    if (sticky) {
      if (!q.d) {
        return true;
      }
      // A sticky event zooms out one step about the camera focus and always commits.
      result =
          f.a(-1.0F, 330);
      d.a(w.PINCH_CLOSED, null);
      commit = true;
      x = centerX;
      y = centerY;
    } else if (q.b) {
      float amount = (float) (Math.log(scale) / c);
      // While a pinch is running, a scale within about 0.1% of 1 counts as no zoom and reports no
      // event.
      if (m && 0.999f < scale && scale < 1.001001f) {
        amount = 0;
      }
      if (!g()) {
        result = f.a(amount, x, y);
      } else {
        // While another gesture is active, zoom around the camera focus point rather than the
        // two-finger pinch point.
        x = centerX;
        y = centerY;
        result = f.a(amount);
      }
      if (amount > 0) {
        d.a(w.PINCH_OPEN, null);
      } else if (amount < 0) {
        d.a(w.PINCH_CLOSED, null);
      }
      // Intermediate pinch updates stay uncommitted; only the call after m is cleared commits.
      commit = !m;
    } else {
      return true;
    }

    h.a(result, x, y, commit);
    return true;
  }

  @Override
  public boolean g(n_2 p) {
    return j(p);
  }

  @Override
  public void h(n_2 p) {
    j(p);
  }

  @Override
  public boolean i(n_2 p) {
    return j(p);
  }

  private boolean j(n_2 p) {
    if (h == null) {
      return false;
    }
    float x = p.a_5;
    float y = p.b;
    float px = p.c_3;
    float cx = h.k() / 2;
    float cy = h.l() / 2;
    // Roll by the horizontal movement, flipped depending on which side of the vertical center
    // the pointer is on.
    float rads = (float) ((x - px) * Math.signum(y - cy) * Math.PI / 256.0);
    return a(rads, cx, cy);
  }

  @Override
  public boolean e(n_2 p) {
    if (q.g) {
      n = true;
    }
    return a(p.c(), p.a_5, p.b);
  }

  @Override
  public boolean d(n_2 p) {
    return a(p.c(), p.a_5, p.b);
  }

  @Override
  public void f(n_2 p) {
    a(p.c(), p.a_5, p.b);
    // The final roll update is applied before n is cleared.
    n = false;
  }

  private boolean a(float rads, float x, float y) {
    // The UI settings decide whether the roll gesture is allowed.
    if (!q.g) {
      return false;
    }

    if (g()) {
      f.b(rads);
    } else {
      f.b(x, y, rads);
    }

    d.a(w.ROLL, null);

    if (h != null) {
      h.i();
    }
    return true;
  }

  /** Whether a two-finger drag, or a roll or zoom while {@code p} is set, is in progress. */
  private boolean g() {
    return o || (p && (n || m));
  }

  private boolean b(q motion) {
    if (h == null) {
      return false;
    }
    // Without g the translation is used unscaled.
    float scale = g != null ? g.a() : 1;
    // Slots are x pan, y pan, zoom and roll; the checks below zero each slot whose gesture is
    // disabled.
    float[] value = {
      motion.a().a_5 * scale, motion.a().b * scale, motion.b(), motion.c()
    };

    boolean verticalPinch = l == k_2.c;
    if (verticalPinch) {
      // Y movement becomes zoom at 4 per view height, with the same sign rule as g(event).
      float deltaY = value[1];
      value[0] = 0; // Keeps the pinch focused on the middle of the screen.
      value[1] = 0; // No delta-y pass in either direction.
      float ratio = deltaY / h.l();
      value[2] = ratio * 4;
      if (b) {
        value[2] *= -1;
      }
    } else {
      // Negate the x and y values to move the map in the proper direction.
      value[0] *= -1;
      value[1] *= -1;
    }

    // Drop panning while another gesture is active or panning is disabled.
    if (g() || (!q.a && (value[0] != 0 || value[1] != 0))) {
      value[0] = 0;
      value[1] = 0;
    }
    if (value[2] != 0) {
      if (verticalPinch) {
        if (!q.e) {
          value[2] = 0;
        }
      } else {
        if (!q.b) {
          value[2] = 0;
        }
      }
    }
    if (!q.g && value[3] != 0) {
      value[3] = 0;
    }
    f.a(value);

    return true;
  }

  @Override
  public void a(q motion) {
    b(motion);
  }

  @Override
  public void a(m_2 controller) {
    this.h = controller;
  }

  @Override
  public com.google.android.libraries.navigation.internal.fh.k_2 d() {
    return q;
  }

  @Override
  public void e() {
    e.d(this);
  }

  @Override
  public void f() {
    j_2.a(e, this);
  }

  public void a(com.google.android.libraries.navigation.internal.dv.d.a invertY) {
    // Unboxing fails with NullPointerException if the event carries a null value.
    this.b = (Boolean) invertY.a();
  }

  @Override
  public void a(com.google.android.libraries.navigation.internal.hd.a trackingMode) {
    // Any tracking mode other than OFF sets p.
    p = trackingMode != com.google.android.libraries.navigation.internal.hd.a.OFF;
    m_2 mapController = this.h;
    if (mapController != null) {
      mapController.m().a(!p);
    }
  }
}
