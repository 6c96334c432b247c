/*
 * Builds RouteRequestManager instances. The constructor keeps one provider per shared dependency,
 * and each create call pulls a value from every provider through a() and passes it on with the
 * caller's navigation store and two runners. checkNotNull checks the providers and the values they
 * return; the three per-call arguments go through unchecked.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import android.app.Application;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.li.c;
import com.google.android.libraries.navigation.internal.devicestatus.e_2;
import com.google.android.libraries.navigation.internal.metrics.aj;
import com.google.android.libraries.navigation.internal.qr.d;

/** Creates {@link RouteRequestManager} instances from the given providers. */
public final class RouteRequestManagerFactory {
  /**
   * Providers are stored and read only when create runs, so each manager gets whatever they return
   * at that time.
   */
  private final a<Application> applicationProvider;
  private final a<com.google.android.libraries.navigation.internal.tj.a> clockProvider;
  private final a<e_2> deviceStatusProvider;
  private final a<com.google.android.libraries.navigation.internal.cp.m_2> directionsRpcProvider;
  private final a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider;
  private final a<com.google.android.libraries.navigation.internal.op.am> threadPoolProvider;
  private final a<com.google.android.libraries.navigation.internal.pv.m_2> statsProvider;
  private final a<c> offlineBackendProvider;
  private final a<d> requestFactoryProvider;

  public RouteRequestManagerFactory(
      a<Application> applicationProvider,
      a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
      a<e_2> deviceStatusProvider,
      a<com.google.android.libraries.navigation.internal.cp.m_2> directionsRpcProvider,
      a<c> offlineBackendProvider,
      a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
      a<com.google.android.libraries.navigation.internal.op.am> threadPoolProvider,
      a<com.google.android.libraries.navigation.internal.pv.m_2> statsProvider,
      a<d> requestFactoryProvider) {
    // Each index is the provider's position in this constructor's parameter list.
    this.applicationProvider = checkNotNull(applicationProvider, 1);
    this.clockProvider = checkNotNull(clockProvider, 2);
    this.deviceStatusProvider = checkNotNull(deviceStatusProvider, 3);
    this.directionsRpcProvider = checkNotNull(directionsRpcProvider, 4);
    this.offlineBackendProvider = checkNotNull(offlineBackendProvider, 5);
    this.eventBusProvider = checkNotNull(eventBusProvider, 6);
    this.threadPoolProvider = checkNotNull(threadPoolProvider, 7);
    this.statsProvider = checkNotNull(statsProvider, 8);
    this.requestFactoryProvider = checkNotNull(requestFactoryProvider, 9);
  }

  public final RouteRequestManager create(
      com.google.android.libraries.navigation.internal.hb.g_2 navigationStore,
      aj primaryRunner,
      aj secondaryRunner) {
    // Indices here follow the RouteRequestManager constructor's parameter positions, so
    // requestFactory is 12, and positions 9 to 11 are the unchecked arguments.
    return new RouteRequestManager(
        checkNotNull(applicationProvider.a(), 1),
        checkNotNull(clockProvider.a(), 2),
        checkNotNull(deviceStatusProvider.a(), 3),
        checkNotNull(directionsRpcProvider.a(), 4),
        checkNotNull(offlineBackendProvider.a(), 5),
        checkNotNull(eventBusProvider.a(), 6),
        checkNotNull(threadPoolProvider.a(), 7),
        checkNotNull(statsProvider.a(), 8),
        navigationStore,
        primaryRunner,
        secondaryRunner,
        checkNotNull(requestFactoryProvider.a(), 12));
  }

  /**
   * Returns the instance unchanged or throws NullPointerException naming the index; for example, a
   * null clock value in create fails with "Argument index: 2".
   */
  private static <T> T checkNotNull(T instance, int i) {
    if (instance == null) {
      // The StringBuilder capacity only presizes the buffer; the message grows as needed.
      throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(i).toString());
    } else {
      return instance;
    }
  }
}
