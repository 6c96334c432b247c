package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * Base type of the binding declarations.
 */
public interface l_2<T> {
  /**
   * One shared no-op instance, used in every place.
   */
  l_2<ci> d = new o_2();
}
