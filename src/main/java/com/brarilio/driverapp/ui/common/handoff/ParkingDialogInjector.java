/*
 * Sets a HandoffDialogFragment's viewModelFactory field to the supplied ParkingDialogViewModel
 * factory; the field stays unset until this runs.
 */
package com.brarilio.driverapp.ui.common.handoff;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ParkingDialogInjector {

  public static void inject(
      HandoffDialogFragment fragment,
      ViewModelFactory<ParkingDialogViewModel> viewModelFactory
  ) {

    fragment.viewModelFactory = viewModelFactory;
  }
}
