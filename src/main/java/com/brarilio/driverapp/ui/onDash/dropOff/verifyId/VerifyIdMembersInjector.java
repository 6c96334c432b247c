/*
 * Stores the supplied factory in the viewModelFactory field of an existing VerifyIdActivity,
 * replacing any earlier value.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.verifyId;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class VerifyIdMembersInjector {
  public static void injectViewModelProvider(VerifyIdActivity instance,
      ViewModelFactory<VerifyIdViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
