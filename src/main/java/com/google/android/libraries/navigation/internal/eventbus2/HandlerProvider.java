/*
 * Resolves a c from the navigation providers package on demand for the f_2 contract. Every a()
 * call re-reads the stored provider, converts its optional value with p.e, and returns what j_2.b
 * produces. The class holds no state beyond that one provider reference.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.navigation.providers.c;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves a {@link c} from its optional provider. */
public final class HandlerProvider implements f_2 {

  private final a<ah<a<c>>>
      mapsTimerConfigProvider;

  private HandlerProvider(
      a<ah<a<c>>>
          mapsTimerConfigProvider) {
    this.mapsTimerConfigProvider = mapsTimerConfigProvider;
  }

  public static HandlerProvider create(
      a<ah<a<c>>>
          mapsTimerConfigProvider) {
    return new HandlerProvider(mapsTimerConfigProvider);
  }

  private c createInstance() {
    return provideInstance(mapsTimerConfigProvider.a());
  }

  private static c provideInstance(
      ah<a<c>>
          mapsTimerConfigProvider) {
    // Uses p.e, unlike the other factories here, which each call a different method of p.
    return j_2.b(p.e(mapsTimerConfigProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
