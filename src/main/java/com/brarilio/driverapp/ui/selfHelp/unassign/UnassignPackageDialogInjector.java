/*
 * Writes the UnassignPackageViewModel factory into an UnassignPackageDialog's viewModelFactory
 * field and sets nothing else.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class UnassignPackageDialogInjector {
  public static void setHeaderCallback(UnassignPackageDialog instance,
      ViewModelFactory<UnassignPackageViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
