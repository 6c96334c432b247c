/*
 * Receives a fetched result and, while the card's featureFlags condition is enabled, stores its
 * icon on the card.
 */
package com.google.android.libraries.navigation.internal.incidentcardimpl;

import com.google.android.libraries.navigation.internal.pm.attribution.AttributionHelper;
import com.google.android.libraries.navigation.internal.gg.a;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.binding2.cs;

/**
 * Stores a fetched icon result on an IncidentCardImpl on the UI thread.
 */
final class RouteResultListener implements a.d {
  private final IncidentCardImpl host;

  RouteResultListener(IncidentCardImpl host) {
    this.host = host;
  }

  @Override
  public final void a(final a result) {
    if (host.featureFlags.isEnabled()) {
      // The icon write and cs.a(host) are handed to navigationState to run on the UI thread rather
      // than the calling thread.
      host.navigationState.a(() -> {
          host.icon = AttributionHelper.getIcon(result);
          cs.a(host);
          }, aq.UI_THREAD);
    }
  }
}
