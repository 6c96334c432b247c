package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.bs;
import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * A binding that carries a {@link bs}.
 */
public final class ae<T extends ci> implements l_2<T> {
  public final bs a;

  /**
   * The state is stored as given and is not checked for null.
   */
  public ae(bs state) {
    this.a = state;
  }
}
