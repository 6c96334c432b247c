/*
 * Stores the given view-model factory in an AlcoholWarningFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class AcceptDeclineFragmentInjector {
   public static void injectViewModelProvider(AlcoholWarningFragment instance, ViewModelFactory<AcceptDeclineViewModel> provider) {
      instance.viewModelFactory = provider;
   }
}
