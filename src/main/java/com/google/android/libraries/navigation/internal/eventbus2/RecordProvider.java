/*
 * Resolves an m_2 from the primes package on demand for the f_2 contract. Each a() call reads the
 * stored provider, converts the optional value with p.f, and returns j_2.b's result. The factory
 * keeps only that provider reference and caches nothing.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.primes.m_2;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves an {@link m_2} from its optional provider. */
public final class RecordProvider implements f_2 {
  private final a<ah<a<m_2>>> primesConfigProvider;

  private RecordProvider(a<ah<a<m_2>>> primesConfigProvider) {
    this.primesConfigProvider = primesConfigProvider;
  }

  public static RecordProvider create(
      a<ah<a<m_2>>> primesConfigProvider) {
    return new RecordProvider(primesConfigProvider);
  }

  private m_2 createInstance() {
    return provideInstance(primesConfigProvider.a());
  }

  private static m_2 provideInstance(
      ah<a<m_2>> primesConfigProvider) {
    // p.f receives the optional itself, so it decides how an absent value is handled.
    return j_2.b(p.f(primesConfigProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
