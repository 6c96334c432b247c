/*
 * Builds a new StateListener each time a() is called. The e_2 value is read from the supplier
 * passed to create at the moment of that call, not when the provider is built, so each call asks
 * the supplier again.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.config.e_2;

public final class ListenerProvider implements f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<e_2> provider;

  private ListenerProvider(com.google.android.libraries.navigation.internal.agp.a<e_2> supplier) {
    this.provider = supplier;
  }

  public static ListenerProvider create(com.google.android.libraries.navigation.internal.agp.a<e_2> supplier) {
    return new ListenerProvider(supplier);
  }

  private final StateListener getListener() {
    return newListener(provider.a());
  }

  private static StateListener newListener(e_2 navigatorState) {
    return new StateListener(navigatorState);
  }

  @Override
  public final Object a() {
    return getListener();
  }
}
