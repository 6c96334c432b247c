/*
 * Puts the supplied factory into the viewModelFactory field of an existing
 * SignatureConfirmationFragment, replacing any earlier value.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class SignatureConfirmationMembersInjector {
  public static void injectViewModelProvider(SignatureConfirmationFragment instance,
      ViewModelFactory<SignatureConfirmationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
