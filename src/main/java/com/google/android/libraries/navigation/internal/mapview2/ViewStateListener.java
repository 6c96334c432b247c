/*
 * Applies night-mode theme changes to a MapFragmentController's map. On each change it reads the
 * current theme from the value and passes its nightMode flag to the controller's map context.
 */
package com.google.android.libraries.navigation.internal.mapview2;

import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.mapview3.MapViewController;
import com.google.android.libraries.navigation.internal.nightmode.NightModeController;
import com.google.android.libraries.navigation.internal.wn.ListenableValue;
import com.google.android.libraries.navigation.internal.wn.ValueListener;

final class ViewStateListener
  implements ValueListener<NightModeController.Theme>
{
  private final MapFragmentController controller;
  
  @Override
  public final void onChanged(ListenableValue<NightModeController.Theme> paramListenableValue)
  {
    // The map context is changed directly below, so this must run on the UI thread.
    ExecutorType.UI_THREAD.assertCurrentThread(true);
    MapViewController localMapViewController = controller.mapHost;
    NightModeController.Theme localTheme;
    // Nothing happens when the controller has no map yet or has been destroyed, so mapHost is
    // null, or when the value is missing, not done, or holds no theme.
    if ((localMapViewController != null) && (paramListenableValue != null) && (paramListenableValue.isDone()))
    {
      localTheme = paramListenableValue.getValue();
      if (localTheme != null) {
        MapContext localMapContext = localMapViewController.getMapView();
        localMapContext.setNightMode(localTheme.nightMode);
      }
    }
  }
  
  ViewStateListener(MapFragmentController paramMapFragmentController)
  {
    controller = paramMapFragmentController;
  }
}
