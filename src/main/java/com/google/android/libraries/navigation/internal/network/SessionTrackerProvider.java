/*
 * Supplies a Tracker: each call to a() resolves the Application and the bf value from their
 * providers at that moment, then returns whatever NavigationModule.newClient builds from them.
 */
package com.google.android.libraries.navigation.internal.network;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.afs.f_2;

/**
 * Provides a {@link Tracker} instance.
 */
public final class SessionTrackerProvider implements f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<bf> statsProvider;

  private SessionTrackerProvider(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> statsProvider) {
    this.applicationProvider = applicationProvider;
    this.statsProvider = statsProvider;
  }

  public static SessionTrackerProvider create(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> statsProvider) {
    return new SessionTrackerProvider(applicationProvider, statsProvider);
  }

  private Tracker createTracker() {
    // Both providers are queried on every call, application first, so nothing is cached between
    // calls.
    return NavigationModule.newClient(applicationProvider.a(), statsProvider.a());
  }

  @Override
  public final Object a() {
    return createTracker();
  }
}
