/*
 * Stores the given view-model factory in the on-dash activity's viewModelFactory field, replacing
 * any earlier value.
 */
package com.brarilio.driverapp.ui.onDash;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class OnDashInjector {
   public static void injectViewModelProvider(OnADashActivity instance, ViewModelFactory<OnADashViewModel> provider) {
      instance.viewModelFactory = provider;
   }
}
