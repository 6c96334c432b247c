/*
 * Stores the given view-model factory in the MFA activity's viewModelFactory field, replacing any
 * earlier value.
 */
package com.brarilio.driverapp.ui.mfa;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class MfaInjector {
   public static void injectViewModelProvider(MfaActivity instance, ViewModelFactory<MfaViewModel> provider) {
      instance.viewModelFactory = provider;
   }
}
