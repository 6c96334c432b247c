/*
 * Resolves an optional metrics3 b, typed ah<b>, on demand for the f_2 contract. Unlike most
 * factories here, it returns the optional wrapper rather than an unwrapped value. Each a() call
 * reads the stored provider, maps it through p.b, and returns j_2.b's result.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.metrics3.b;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves an optional {@link b} from its optional provider. */
public final class ResultProvider implements f_2 {
  private final a<ah<a<b>>> taskEnvironmentProxyProvider;

  private ResultProvider(a<ah<a<b>>> taskEnvironmentProxyProvider) {
    this.taskEnvironmentProxyProvider = taskEnvironmentProxyProvider;
  }

  public static ResultProvider create(
      a<ah<a<b>>> taskEnvironmentProxyProvider) {
    return new ResultProvider(taskEnvironmentProxyProvider);
  }

  /**
   * Return type is ah<b>, so callers of a() must cast to the optional type, not to b.
   */
  private ah<b> createInstance() {
    return provideInstance(taskEnvironmentProxyProvider.a());
  }

  private static ah<b> provideInstance(
      ah<a<b>> taskEnvironmentProxyProvider) {
    return j_2.b(p.b(taskEnvironmentProxyProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
