/*
 * Holds a group of bindings as one declaration; the private constructor leaves the varargs factory
 * as the only way to build one.
 */
package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * {@link l_2} that contains a collection of bindings.
 */
public final class m_2<T extends ci> implements l_2<T> {
  public final l_2<T>[] a;

  private m_2(l_2<T>[] bindings) {
    this.a = bindings;
  }

  @SafeVarargs
  public static <T extends ci> m_2<T> a(l_2<T>... bindings) {
    return new m_2<>(bindings);
  }
}
