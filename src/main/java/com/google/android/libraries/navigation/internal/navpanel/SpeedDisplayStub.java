/*
 * Provides the speed display model type that NavigationPanelController holds and returns from
 * getSpeedDisplay. Every member throws NoSuchMethodError, including the static stopGuidance that
 * the controller's setVisible calls.
 */
package com.google.android.libraries.navigation.internal.navpanel;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.navpanelmodel.SpeedDisplayViewModel;
import com.google.android.libraries.navigation.internal.viewmodel.FeatureModel;

/** Speed display model; its members throw NoSuchMethodError. */
public class SpeedDisplayStub extends FeatureModel
        implements SpeedDisplayViewModel {

  /**
   * Called by NavigationPanelController.setVisible on each visibility change while a speed display
   * is held.
   */
  public static void stopGuidance() {
    throw new NoSuchMethodError();
  }

    @Override
    public final Float getSpeed() {
        throw new NoSuchMethodError();
    }

    @Override
  public final ViewModel2.Empty onClick() {
    throw new NoSuchMethodError();
  }
}
