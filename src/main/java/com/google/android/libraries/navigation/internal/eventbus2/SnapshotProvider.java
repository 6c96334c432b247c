/*
 * Resolves a d from the memory package on demand for the f_2 contract. Every a() call reads the
 * stored provider, feeds the optional value to p.k, and returns j_2.b's result. Because nothing is
 * stored, each call repeats the lookup and conversion.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.memory.d;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that resolves a {@link d} from its optional provider. */
public final class SnapshotProvider implements f_2 {
  private final a<ah<a<d>>>
      typedListenerManagerProvider;

  private SnapshotProvider(
      a<ah<a<d>>>
          typedListenerManagerProvider) {
    this.typedListenerManagerProvider = typedListenerManagerProvider;
  }

  public static SnapshotProvider create(
      a<ah<a<d>>>
          typedListenerManagerProvider) {
    return new SnapshotProvider(typedListenerManagerProvider);
  }

  private d createInstance() {
    return provideInstance(typedListenerManagerProvider.a());
  }

  /**
   * Shares the simple name d with DescriptorProvider's type, but the import here points to the
   * memory package.
   */
  private static d provideInstance(
      ah<a<d>>
          typedListenerManagerProvider) {
    return j_2.b(p.k(typedListenerManagerProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
