/*
 * Writes the supplied factory into the viewModelFactory field of an existing IdInvalidFragment,
 * replacing any earlier value.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckIdV2MembersInjector {
  public static void injectViewModelProvider(IdInvalidFragment instance,
      ViewModelFactory<IdInvalidViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
