/*
 * Sets the viewModelFactory field of an existing IdVerifiedDialog to the supplied factory,
 * overwriting whatever it held.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckIdStateMembersInjector {
  public static void injectViewModelProvider(IdVerifiedDialog instance,
      ViewModelFactory<IdVerifiedViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
