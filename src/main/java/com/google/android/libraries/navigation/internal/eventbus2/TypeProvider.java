/*
 * Resolves a bt on demand for the f_2 contract. Unlike the other factories, the stored provider
 * holds an optional bt directly instead of an optional provider. Each a() call reads it, passes it
 * to the one-argument p.a, and returns j_2.b's result.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves a {@link bt} from its optional value. */
public final class TypeProvider implements f_2 {

  private final a<ah<bt>> threadPoolConfigProvider;

  private TypeProvider(
      a<ah<bt>> threadPoolConfigProvider) {
    this.threadPoolConfigProvider = threadPoolConfigProvider;
  }

  public static TypeProvider create(
      a<ah<bt>> threadPoolConfigProvider) {
    return new TypeProvider(threadPoolConfigProvider);
  }

  private bt createInstance() {
    return provideInstance(threadPoolConfigProvider.a());
  }

  private static bt provideInstance(
      ah<bt> threadPoolConfigProvider) {
    // One-argument p.a overload; PreferencesProvider uses the two-argument form.
    return j_2.b(p.a(threadPoolConfigProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
