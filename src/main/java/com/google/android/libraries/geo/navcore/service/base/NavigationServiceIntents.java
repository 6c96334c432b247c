/*
 * Builds explicit intents for NavigationService, each marked by a boolean extra the service can
 * look up: the quit intent carries canceledByUser, and the abort intent carries true.
 */
package com.google.android.libraries.geo.navcore.service.base;

import android.content.Context;
import android.content.Intent;

/** Handy utility methods for generating the intents to start a service. */
public final class NavigationServiceIntents {

  public static Intent createQuitIntent(Context context, boolean canceledByUser) {
    return new Intent(context, NavigationService.class)
        .putExtra("quitquitquit", canceledByUser);
  }

  public static Intent createAbortIntent(Context context, boolean longDelays) {
    return new Intent(context, NavigationService.class)
        .putExtra("abortcurrentsession", true);
  }
}
