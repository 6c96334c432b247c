/*
 * Keeps RouteRenderer.theme in step with the night mode theme and pushes each new theme to every
 * alternate-route overlay still alive in the renderer's weak listener list. RouteRenderer.start
 * registers this listener on the theme value with the renderer's executor, and stop removes it.
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.nightmode.NightModeController;
import com.google.android.libraries.navigation.internal.wn.ListenableValue;
import com.google.android.libraries.navigation.internal.wn.ValueListener;
import com.google.android.libraries.navigation.internal.routecallouts.AlternateRoutesOverlay;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.lang.ref.WeakReference;

/**
 * Forwards night mode theme changes to the registered alternate route overlays.
 */
final class StyleListener implements ValueListener<NightModeController.Theme> {
    private final RouteRenderer renderer;

    StyleListener(RouteRenderer routeRenderer) {
      this.renderer = routeRenderer;
    }

    @Override
    public final void onChanged(ListenableValue<NightModeController.Theme> listenableValue) {
      // Asserts that it runs on the UI thread.
      ExecutorType.UI_THREAD.verifyOnThread(true);
      NightModeController.Theme theme = ak.a(listenableValue.getValue());
      RouteRenderer routeRenderer = this.renderer;
      routeRenderer.theme = theme;
      // Locks the same list that setRouteStyle and setCalloutParameters lock, so these passes
      // never overlap. Overlays that were already collected are skipped.
      synchronized (routeRenderer.listeners) {
        for (WeakReference<AlternateRoutesOverlay> weakReference : this.renderer.listeners) {
          AlternateRoutesOverlay overlay = weakReference.get();
          if (overlay != null) {
            overlay.setTheme(theme);
          }
        }
      }
    }
  }
