/*
 * Adapter around a marker object group and a provider that keeps enable calls idempotent. `a(h1,
 * float)` rewrites the provided marker's position and world-space scale.
 */
package com.google.android.libraries.navigation.internal.hr;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.proto.j_2;
import com.google.android.libraries.navigation.internal.proto.m_2;
import com.google.android.libraries.navigation.internal.zt.bt;

public final class ao implements b {
  /**
   * Starts false, so `a(false)` before any `a(true)` does nothing.
   */
  private boolean c = false;
  private final com.google.android.libraries.navigation.internal.et.e_2 a;
  private final bt<j_2> b;

  public ao(com.google.android.libraries.navigation.internal.et.e_2 markerObjects, bt<j_2> provider) {
    this.a = markerObjects;
    this.b = provider;
  }

  @Override
  public final void a() {
    // Calls `a.c` and then `a.a` without changing `c`.
    a.c(b.a());
    a.a(b.a());
  }

  @Override
  public final void a(boolean enabled) {
    if (enabled == c) {
      return;
    }
    c = enabled;
    if (enabled) {
      a.b(b.a());
    } else {
      a.c(b.a());
    }
  }

  public final void a(h1 position, float scale) {
    // Reads the marker, edits its position and scale, then writes it back.
    m_2 marker = b.a().a();
    marker.a(position);
    marker.a(scale, com.google.android.libraries.navigation.internal.et.l_2.WORLD);
    b.a().a(marker);
  }
}
