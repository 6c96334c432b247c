package com.brarilio.driverapp.ui.onDash.acceptDecline;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.NavigationLauncher;

/**
 * Each method writes one field of the screen directly. The two are independent and may run in
 * either order.
 */
public final class AcceptDeclineScreenInjector {
   public static void injectNavigationHelper(AcceptDeclineScreen instance, NavigationLauncher navigationHelper) {
      instance.navigationHelper = navigationHelper;
   }

   public static void injectViewModelProvider(AcceptDeclineScreen instance, ViewModelFactory<AcceptDeclineViewModel> provider) {
      instance.viewModelFactory = provider;
   }
}
