/*
 * Stores the given view-model factory in an AcceptDeclineReasonFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class AcceptDeclineDialogInjector {
   public static void injectViewModelProvider(AcceptDeclineReasonFragment instance, ViewModelFactory<AcceptDeclineViewModel> provider) {
      instance.viewModelFactory = provider;
   }
}
