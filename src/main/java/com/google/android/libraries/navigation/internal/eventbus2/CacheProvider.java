/*
 * Resolves a k_2 on demand for the f_2 contract. create stores a provider of an optional provider.
 * Each call to a() fetches that value afresh, passes it to p.c, and returns whatever j_2.b yields.
 * Nothing is cached, so repeated a() calls repeat the whole chain.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.xz.k_2;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves a {@link k_2} from its optional provider. */
public final class CacheProvider implements f_2 {

  private final a<ah<a<k_2>>> emptyLoadingStateProvider;

  private CacheProvider(a<ah<a<k_2>>> emptyLoadingStateProvider) {
    this.emptyLoadingStateProvider = emptyLoadingStateProvider;
  }

  public static CacheProvider create(a<ah<a<k_2>>> emptyLoadingStateProvider) {
    return new CacheProvider(emptyLoadingStateProvider);
  }

  private k_2 createInstance() {
    return provideInstance(emptyLoadingStateProvider.a());
  }

  private static k_2 provideInstance(ah<a<k_2>> emptyLoadingStateProvider) {
    return j_2.b(p.c(emptyLoadingStateProvider));
  }

  /**
   * Declared as Object by f_2, so callers must cast the k_2 it returns.
   */
  @Override
  public Object a() {
    return createInstance();
  }
}
