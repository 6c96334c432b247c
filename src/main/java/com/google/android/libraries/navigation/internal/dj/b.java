/*
 * Holds one group of step rows with its label, count and expanded state, and notifies a bound ci
 * when these change. d() flips expansion and a(label, steps, reset) replaces the contents. Both
 * then call g(), which passes a_5 to cs.a when it is set. Expansion starts collapsed.
 */
package com.google.android.libraries.navigation.internal.dj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cs;

import java.util.List;

public final class b implements com.google.android.libraries.navigation.internal.di.a {
  private final Context b;
  private CharSequence c;
  private final int d;
  private List<com.google.android.libraries.navigation.internal.di.b> f;
  private boolean e;
  /**
   * Set by the caller; while it is null, g() does nothing.
   */
  public ci a_5;

  public b(Context context, CharSequence label, int count, boolean expanded, List<com.google.android.libraries.navigation.internal.di.b> steps) {
    this.b = context;
    this.c = label;
    this.d = count;
    this.f = steps;
    this.e = false;
  }

  private void g() {
      ci target = this.a_5;
      if(target != null) cs.a(target);
  }

  @Override
  public final List<com.google.android.libraries.navigation.internal.di.b> a() {
    return f;
  }

  @Override
  public final int b() {
    return d;
  }

  @Override
  public final CharSequence c() {
    // c() and f() format the same label into two different resources, e_2.k and e_2.b.
    return b.getString(com.google.android.libraries.navigation.internal.ch.e_2.k, c);
  }

  @Override
  public final ci.a d() {
    // Flips the state: false becomes true on the first call and goes back to false on the second.
    this.e ^= true;
    g();
    return ci.a.a;
  }

  @Override
  public final Boolean e() {
      return this.e;
  }

  @Override
  public final CharSequence f() {
    return b.getString(com.google.android.libraries.navigation.internal.ch.e_2.b, this.c);
  }

  public final void a(CharSequence label, List<com.google.android.libraries.navigation.internal.di.b> steps, boolean resetExpanded) {
      this.c = label;
      this.f = steps;
      // Expansion is reset only when asked, but the notification runs in both cases.
      if(resetExpanded) this.e = false;
      g();
  }
}
