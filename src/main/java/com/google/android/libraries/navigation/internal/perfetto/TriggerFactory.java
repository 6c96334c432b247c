/*
 * Supplies PerfettoTrigger objects through f_2. Each call to a() reads provider.a() afresh and
 * passes the result to a new PerfettoTrigger, so nothing is cached and every call returns a
 * distinct trigger.
 */
package com.google.android.libraries.navigation.internal.perfetto;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.zt.bz;

/** Creates {@link PerfettoTrigger} instances. */
public final class TriggerFactory implements f_2 {
  private final a<bz> provider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private TriggerFactory(a<bz> provider) {
    this.provider = provider;
  }

  public static TriggerFactory create(a<bz> provider) {
    return new TriggerFactory(provider);
  }

  @Override
  public Object a() {
    return buildTrigger();
  }

  private PerfettoTrigger buildTrigger() {
    return createTrigger(provider.a());
  }

  private static PerfettoTrigger createTrigger(bz env) {
    return new PerfettoTrigger(env);
  }
}
