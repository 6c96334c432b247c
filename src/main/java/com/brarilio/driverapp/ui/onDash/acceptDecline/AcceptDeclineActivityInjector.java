/*
 * Stores the given view-model factory in the accept/decline activity's viewModelFactory field,
 * replacing any earlier value.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class AcceptDeclineActivityInjector {
   public static void injectViewModelProvider(AcceptDeclineActivity instance, ViewModelFactory<AcceptDeclineViewModel> provider) {
      instance.viewModelFactory = provider;
   }
}
