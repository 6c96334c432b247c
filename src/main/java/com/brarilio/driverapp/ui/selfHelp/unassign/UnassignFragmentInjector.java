/*
 * Writes the UnassignFragmentViewModel factory into an UnassignFragment's viewModelFactory field
 * and sets nothing else.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class UnassignFragmentInjector {
  public static void setDetailCallback(UnassignFragment instance,
      ViewModelFactory<UnassignFragmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
