/*
 * Keeps the set of active bp ops and reports each snapshot's difference to one bn listener. a(Set)
 * puts additions into c and removals into d, updates e under the lock, notifies the listener
 * outside it only if something changed, then clears c and d. a(bn) installs the listener and, if
 * any ops are already active, replays them at once as additions with no removals, so a late
 * listener still starts from the full set.
 */
package com.google.android.libraries.navigation.internal.gi;

import com.google.android.libraries.navigation.internal.proto.bm;
import com.google.android.libraries.navigation.internal.proto.bn;
import com.google.android.libraries.navigation.internal.proto.bp;
import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.kr;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks the current set of render ops and reports additions and removals to a
 * single listener.
 */
class cu {

  private static final b a =
      b.a("com/google/android/libraries/navigation/internal/gi/cu");
  private static final bn b_4 = cw.a;

  private final Set<bp> c = new HashSet<>();
  private final Set<bp> d = new HashSet<>();
  private final Set<bp> e = new HashSet<>();
  private bn f = cu.b_4;

  final synchronized void a(bn listener) {
    if (!this.f.equals(b_4)) {
      n_2.a(a,
          "Can only set the ServerRenderOpListener once!");
    }
    this.f = listener;
    if (!e.isEmpty()) {
      listener.a(
          bm.a(ew.a(e),
              (ew) kr.a));
    }
  }

  final void a(Set<bp> newCurrent) {
    com.google.android.libraries.navigation.internal.hh.b.c_3.a();
    bn updateListener;
    synchronized (this) {
      // Example: with e={A,B} and newCurrent={B,C}, c becomes {C}, d becomes {A}, and e ends as
      // {B,C}.
      c.addAll(newCurrent);
      c.removeAll(e);
      d.addAll(e);
      d.removeAll(newCurrent);
      updateListener = f;
      e.addAll(c);
      e.removeAll(d);
    }
    if (!c.isEmpty() || !d.isEmpty()) {
      updateListener.a(
          bm.a(ew.a(c),
              ew.a(d)));
    }
    c.clear();
    d.clear();
  }

  static final void a() {}
}
