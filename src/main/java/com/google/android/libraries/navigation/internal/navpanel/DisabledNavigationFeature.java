/*
 * Provides the disabled-feature model type that NavigationPanelController holds and returns from
 * getDisabledFeature. The controller calls the static pauseGuidance from setVisible and
 * stopGuidance from setTravelMode whenever it holds an instance, so those calls raise this class's
 * error.
 */
package com.google.android.libraries.navigation.internal.navpanel;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.diagnostics2.DiagnosticsEntry;
import com.google.android.libraries.navigation.internal.icon.IconSource;
import com.google.android.libraries.navigation.internal.navpanelmodel.DisabledFeatureViewModel;
import com.google.android.libraries.navigation.internal.viewmodel.FeatureModel;

/** Disabled navigation feature model; its members throw NoSuchMethodError. */
public final class DisabledNavigationFeature extends FeatureModel
        implements DisabledFeatureViewModel {

  /**
   * Called by NavigationPanelController.setTravelMode after a real travel mode change whenever a
   * disabled feature is held.
   */
  public static void stopGuidance() {
    throw new NoSuchMethodError();
  }

  /**
   * Like the other members, this throws instead of returning.
   */
  public static void startGuidance() {
    throw new NoSuchMethodError();
  }

  /**
   * Called by NavigationPanelController.setVisible on a visibility change whenever a disabled
   * feature is held.
   */
  public static void pauseGuidance() {
    throw new NoSuchMethodError();
  }

  @Override
  public Boolean isEnabled() {
      throw new NoSuchMethodError();
  }

  @Override
  public Boolean isActive() {
    throw new NoSuchMethodError();
  }

  @Override
  public ViewModel2.Empty onClick() {
    throw new NoSuchMethodError();
  }

  @Override
  public ViewModel2.Empty onSecondaryClick() {
    throw new NoSuchMethodError();
  }

  @Override
  public IconSource getIcon() {
      throw new NoSuchMethodError();
  }

  @Override
  public DiagnosticsEntry getDiagnostics() {
    throw new NoSuchMethodError();
  }
}
