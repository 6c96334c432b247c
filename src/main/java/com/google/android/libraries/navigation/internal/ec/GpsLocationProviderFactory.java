/*
 * Builds a new GpsLocationProvider each time a() is called. It reads a Context, a tracker and an
 * event bus from the three stored providers at that moment and passes them to the package-private
 * constructor. The constructor is private, so a factory comes only from newInstance, and the
 * factory keeps no reference to the providers it builds.
 */
package com.google.android.libraries.navigation.internal.ec;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.mo.g_2;

public final class GpsLocationProviderFactory implements f_2 {
  /**
   * These are not read when the factory is made; a() is called on each of them every time a
   * provider is built.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.tj.a>
      trackerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider;

  private GpsLocationProviderFactory(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.tj.a>
          trackerProvider,
      com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static GpsLocationProviderFactory newInstance(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.tj.a>
          trackerProvider,
      com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider) {
    return new GpsLocationProviderFactory(contextProvider, trackerProvider, eventBusProvider);
  }

  private GpsLocationProvider createInstance() {
    // Reads the providers in the order context, tracker, event bus, and each call to the factory's
    // a() repeats all three reads.
    return provide(this.contextProvider.a(), this.trackerProvider.a(), this.eventBusProvider.a());
  }

  private static GpsLocationProvider provide(
      Context context, com.google.android.libraries.navigation.internal.tj.a tracker, g_2 eventBus) {
    return new GpsLocationProvider(context, tracker, eventBus);
  }

  @Override
  public final Object a() {
    return createInstance();
  }
}
