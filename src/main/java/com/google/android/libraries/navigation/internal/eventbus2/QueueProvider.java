/*
 * Resolves a q from the routeconfig package on demand for the f_2 contract. a() reads the stored
 * provider each time, passes its optional value to p.i, and returns j_2.b's result. No instance is
 * retained between calls.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.routeconfig.q;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves a {@link q} from its optional provider. */
public final class QueueProvider implements f_2 {

  private final a<ah<a<q>>>
      executorsFactoryProvider;

  /**
   * Private so instances come only through create, matching the other factories in this package.
   */
  private QueueProvider(a<ah<a<q>>>
      executorsFactoryProvider) {
    this.executorsFactoryProvider = executorsFactoryProvider;
  }

  public static QueueProvider create(
      a<ah<a<q>>>
          executorsFactoryProvider) {
    return new QueueProvider(executorsFactoryProvider);
  }

  private q createInstance() {
    return provideInstance(executorsFactoryProvider.a());
  }

  private static q provideInstance(
      ah<a<q>> executorsFactoryProvider) {
    return j_2.b(p.i(executorsFactoryProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
