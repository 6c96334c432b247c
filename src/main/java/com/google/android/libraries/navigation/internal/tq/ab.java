package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * A binding that holds an int value.
 */
public final class ab<T extends ci> implements l_2<T> {
  /**
   * Mutable and set by the user. It stays 0 until assigned.
   */
  public int a;
}
