/*
 * Groups bindings under a boolean predicate on the view model, with a flag for the inverted sense.
 * The constructor is private and the only factory passes true for the conditional flag, so an
 * instance made there always has a derived binding in e.
 */
package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * A set of bindings guarded by a boolean predicate.
 */
public final class ac<T extends ci> implements l_2<T> {
  public final bp<T, Boolean> a;
  public final boolean b;
  /**
   * The array passed in is stored as is.
   */
  public final l_2<T>[] c;
  public final z<T> e;

  private ac(
      bp<T, Boolean> predicate, boolean inverted,
      boolean conditional, l_2<T>[] bindings) {
    this.a = predicate;
    this.b = inverted;
    this.c = bindings;
    // The conditional form derives a binding from the predicate; the other form leaves e null.
    this.e = conditional
        ? com.google.android.libraries.navigation.internal.tm.j_2.a(predicate)
        : null;
  }

  public static <T extends ci> ac<T> a(
      bp<T, Boolean> predicate, boolean inverted, l_2<T>[] bindings) {
    return new ac<>(predicate, inverted, true, bindings);
  }
}
