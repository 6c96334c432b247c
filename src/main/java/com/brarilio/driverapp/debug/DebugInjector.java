package com.brarilio.driverapp.debug;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class DebugInjector {
  /**
   * Writes the field directly, replacing any factory already set.
   */
  public static void injectPresenter(DebugSettingsFragment debugSettingsFragment, ViewModelFactory<DebugViewModel> viewModelFactory) {
    debugSettingsFragment.viewModelFactory = viewModelFactory;
  }
}
