/*
 * Resolves an o_2 from the jank package on demand for the f_2 contract. Each a() call reads the
 * stored provider, passes the optional value to p.g, and returns j_2.b's result. Nothing is
 * memoised, so callers wanting a single shared instance must cache it themselves.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.jank.o_2;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves an {@link o_2} from its optional provider. */
public final class ModelProvider implements f_2 {

  private final a<ah<a<o_2>>> idlePriorityFactoryProvider;

  private ModelProvider(
      a<ah<a<o_2>>> idlePriorityFactoryProvider) {
    this.idlePriorityFactoryProvider = idlePriorityFactoryProvider;
  }

  public static ModelProvider create(
      a<ah<a<o_2>>> idlePriorityFactoryProvider) {
    return new ModelProvider(idlePriorityFactoryProvider);
  }

  /**
   * Splits the provider lookup from the static conversion so provideInstance can be called with a
   * ready value.
   */
  private o_2 createInstance() {
    return provideInstance(idlePriorityFactoryProvider.a());
  }

  private static o_2 provideInstance(
      ah<a<o_2>> idlePriorityFactoryProvider) {
    return j_2.b(p.g(idlePriorityFactoryProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
