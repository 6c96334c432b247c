/*
 * Chooses, from the platform level and the boolean from helperProvider, whether the
 * SnapshotLifecycleObserver is used: only when both checks pass does either method read
 * observerProvider, and otherwise a fixed fallback is returned.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import android.os.Build;

import com.google.android.libraries.navigation.internal.metrics3.MetricsListener;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.kr;

import java.util.Set;

/** Selects the batterystats implementations by platform version and helper availability. */
public class SnapshotModules {

  private static boolean isAtLeastNougat() {
    // SDK_INT 24 or higher passes; on 23, both select methods take their fallback branch.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  // Selects the listeners to register.
  static Set<MetricsListener> selectListeners(
      ah<com.google.android.libraries.navigation.internal.agp.a<Address>> helperProvider,
      com.google.android.libraries.navigation.internal.agp.a<SnapshotLifecycleObserver> observerProvider) {
    if (!helperProvider.a() || !isAtLeastNougat()) {
      // The raw-type double cast lets the shared kr.a set be returned as Set<MetricsListener>, and
      // observerProvider is never read on this path.
      return (Set<MetricsListener>) (Set) kr.a;
    }
    return ew.a(observerProvider.a());
  }

  static UpcomingDashState selectHelper(
      ah<com.google.android.libraries.navigation.internal.agp.a<Address>> helperProvider,
      com.google.android.libraries.navigation.internal.agp.a<SnapshotLifecycleObserver> observerProvider) {
    if (!isAtLeastNougat() || !helperProvider.a()) {
      return new NoOpSnapshotHelper();
    }
    return observerProvider.a();
  }
}
