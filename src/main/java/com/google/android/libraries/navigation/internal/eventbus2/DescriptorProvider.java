/*
 * Resolves a d from the batterystats package on demand for the f_2 contract. a() queries the
 * stored provider each time, hands the optional value to p.j, and returns j_2.b's result. No
 * result is cached, so each call may yield a different instance.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.batterystats.d;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves a {@link d} from its optional provider. */
public final class DescriptorProvider implements f_2 {

  private final a<ah<a<d>>> androidMapsClockImplProvider;

  private DescriptorProvider(
      a<ah<a<d>>> androidMapsClockImplProvider) {
    this.androidMapsClockImplProvider = androidMapsClockImplProvider;
  }

  /**
   * The only way to build one, because the constructor is private.
   */
  public static DescriptorProvider create(
      a<ah<a<d>>> androidMapsClockImplProvider) {
    return new DescriptorProvider(
        androidMapsClockImplProvider);
  }

  private d createInstance() {
    return provideInstance(androidMapsClockImplProvider.a());
  }

  private static d provideInstance(
      ah<a<d>> androidMapsClockImplProvider) {
    return j_2.b(p.j(androidMapsClockImplProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
