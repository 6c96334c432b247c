/*
 * Creates a new NetworkLocationProvider each time a() is called. It reads a Context, a time source
 * and an event bus from the stored providers and passes them to the package-private constructor.
 * The constructor is private, so instances come only through newInstance, and the factory holds
 * nothing besides the three providers.
 */
package com.google.android.libraries.navigation.internal.ec;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.mo.g_2;

public final class NetworkLocationProviderFactory implements f_2 {
  /**
   * The values are fetched by calling a() on these providers at each build, not once when the
   * factory is created.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.tj.a>
      trackerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider;

  private NetworkLocationProviderFactory(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.tj.a>
          trackerProvider,
      com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static NetworkLocationProviderFactory newInstance(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.tj.a>
          trackerProvider,
      com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider) {
    return new NetworkLocationProviderFactory(contextProvider, trackerProvider, eventBusProvider);
  }

  private NetworkLocationProvider createInstance() {
    // The second provider's value becomes the timeSource that WifiLocationListener later uses to
    // stamp each WifiLocationEvent.
    return provide(this.contextProvider.a(), this.trackerProvider.a(), this.eventBusProvider.a());
  }

  /**
   * The tracker value is passed in as the time source; the provider stores it without changing it.
   */
  private static NetworkLocationProvider provide(
      Context context,
      com.google.android.libraries.navigation.internal.tj.a timeSource,
      g_2 eventBus) {
    return new NetworkLocationProvider(context, timeSource, eventBus);
  }

  @Override
  public final Object a() {
    return createInstance();
  }
}
