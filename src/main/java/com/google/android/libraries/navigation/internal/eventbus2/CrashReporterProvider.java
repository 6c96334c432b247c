/*
 * Resolves the imported crash-metrics b on demand for the f_2 contract. Each a() call asks the
 * stored provider for its optional value, routes it through p.d, and returns j_2.b's result. The
 * field name does not describe the type it carries; the type parameter is what matters.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.performance.primes.metrics.crash.b;

/** Factory that resolves a {@link b} from its optional provider. */
public final class CrashReporterProvider implements f_2 {

  private final a<ah<a<b>>>
      typedFragmentJobSchedulerProvider;

  private CrashReporterProvider(
      a<ah<a<b>>>
          typedFragmentJobSchedulerProvider) {
    this.typedFragmentJobSchedulerProvider = typedFragmentJobSchedulerProvider;
  }

  public static CrashReporterProvider create(
      a<ah<a<b>>>
          typedFragmentJobSchedulerProvider) {
    return new CrashReporterProvider(typedFragmentJobSchedulerProvider);
  }

  private b createInstance() {
    return provideInstance(typedFragmentJobSchedulerProvider.a());
  }

  /**
   * Static, so it depends only on its argument and can be reused without an instance.
   */
  private static b provideInstance(
      ah<a<b>>
          typedFragmentJobSchedulerProvider) {
    return j_2.b(p.d(typedFragmentJobSchedulerProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
