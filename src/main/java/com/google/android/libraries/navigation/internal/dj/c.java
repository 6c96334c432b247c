/*
 * Wraps one detail entry and an optional click action as an e_2 section. Instances come only from
 * a, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.dj;

import com.google.android.libraries.navigation.internal.binding2.ci;

import java.util.Collections;
import java.util.List;

public final class c implements com.google.android.libraries.navigation.internal.di.e_2 {
  private final List<com.google.android.libraries.navigation.internal.di.d> a_5;
  private final Runnable b;

  private c(List<com.google.android.libraries.navigation.internal.di.d> details, Runnable action) {
      this.a_5 = details;
      this.b = action;
  }

  public static c a(com.google.android.libraries.navigation.internal.di.d detail, Runnable onClickAction) {
    // The detail is held in a singleton list, so the list cannot be resized.
    return new c(Collections.singletonList(detail), onClickAction);
  }

  @Override
  public final ci.a b() {
      // A null action is skipped, and ci.a.a is returned in both cases.
      if(this.b != null) this.b.run();
      return ci.a.a;
  }

  @Override
  public final List<com.google.android.libraries.navigation.internal.di.d> a() {
    return this.a_5;
  }
}
