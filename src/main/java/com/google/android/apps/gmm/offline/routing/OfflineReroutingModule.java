/*
 * Holds the settings and builds an OfflineReroutingController from them on request.
 */
package com.google.android.apps.gmm.offline.routing;

import android.content.Context;

import com.google.android.libraries.navigation.internal.settings.Settings;

/** Provides instances of {@link OfflineReroutingController}. */
public final class OfflineReroutingModule {
  private final Settings settings;

  public OfflineReroutingModule(
      Context context,
      Settings settings) {
    this.settings = settings;
  }

  public final OfflineReroutingController createController() {
    // Each call returns a new controller that shares the same settings object.
    return new OfflineReroutingController(this.settings);
  }
}
