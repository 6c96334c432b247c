/*
 * Sets the fragment's viewModelFactory field directly, replacing any earlier value.
 */
package com.brarilio.driverapp.debug;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class DebugInjector {
  public static void injectPresenter(DebugSettingsFragment debugSettingsFragment, ViewModelFactory<DebugPanelViewModel> viewModelFactory) {
    debugSettingsFragment.viewModelFactory = viewModelFactory;
  }
}
