/*
 * Progress listener that ignores every progress report and never reports cancellation, so callers
 * that poll isCancelled always continue.
 */
package com.google.android.libraries.navigation.internal.routerequest2;

import com.google.android.libraries.navigation.internal.routeapi.RouteProgressListener;

/**
 * A no-op implementation of {@link RouteProgressListener}.
 */
public final class NoOpRouteListener implements RouteProgressListener {
  @Override
  public final void onProgress(int percent) {}

  @Override
  public final boolean isCancelled() {
    return false;
  }
}
