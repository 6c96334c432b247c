/*
 * Assigns the given view model factory directly to the DriveScreeningFragment's package-visible
 * viewModelFactory field.
 */
package com.brarilio.driverapp.ui.drivescreening;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class DriveScreeningInjector {
  public static void injectListener(
      DriveScreeningFragment instance,
      ViewModelFactory<DriveScreeningViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
