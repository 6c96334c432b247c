/*
 * Resolves an e_2 on demand for the f_2 contract. The stored provider is queried on every a()
 * call, its optional value goes through p.l, and the result of j_2.b is returned. No instance is
 * kept between calls.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.jankfactory.e_2;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves an {@link e_2} from its optional provider. */
public final class ComponentProvider implements f_2 {
  private final a<ah<a<e_2>>>
      downloadStarterProvider;

  private ComponentProvider(
      a<ah<a<e_2>>> downloadStarterProvider) {
    this.downloadStarterProvider = downloadStarterProvider;
  }

  public static ComponentProvider create(
      a<ah<a<e_2>>> downloadStarterProvider) {
    return new ComponentProvider(downloadStarterProvider);
  }

  /**
   * Reads downloadStarterProvider at call time, not at construction, so later changes behind that
   * provider are seen.
   */
  private e_2 createInstance() {
    return provideInstance(downloadStarterProvider.a());
  }

  private static e_2 provideInstance(
      ah<a<e_2>> downloadStarterProvider) {
    return j_2.b(p.l(downloadStarterProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
