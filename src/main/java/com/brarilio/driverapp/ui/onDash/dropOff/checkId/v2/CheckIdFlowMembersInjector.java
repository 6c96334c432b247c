/*
 * Stores the given factory in the viewModelFactory field of an already built ScanIdTimeoutDialog,
 * replacing any earlier value.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckIdFlowMembersInjector {
  public static void injectViewModelProvider(ScanIdTimeoutDialog instance,
      ViewModelFactory<ScanIdTimeoutViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
