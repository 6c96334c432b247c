/*
 * Resolves a routeconfig j_2 on demand for the f_2 contract. Each a() call reads the stored
 * provider, passes the optional value to p.h, and returns the result of the afs package's j_2.b.
 * Nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.routeconfig.j_2;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves a {@link j_2} from its optional provider. */
public final class ValueProvider implements f_2 {

  private final a<ah<a<j_2>>> listeningCodeInjectorProvider;

  private ValueProvider(
      a<ah<a<j_2>>> listeningCodeInjectorProvider) {    this.listeningCodeInjectorProvider = listeningCodeInjectorProvider;
  }

  public static ValueProvider create(
      a<ah<a<j_2>>>
          listeningCodeInjectorProvider) {
    return new ValueProvider(
        listeningCodeInjectorProvider);
  }

  private j_2 createInstance() {
    return provideInstance(listeningCodeInjectorProvider.a());
  }

  private static j_2 provideInstance(
      ah<a<j_2>> listeningCodeInjectorProvider) {
    // The afs class is written in full because the imported simple name j_2 already refers to the
    // routeconfig type this factory returns.
    return com.google.android.libraries.navigation.internal.afs.j_2.b(p.h(listeningCodeInjectorProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
