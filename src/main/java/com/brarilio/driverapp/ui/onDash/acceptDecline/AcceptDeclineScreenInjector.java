/*
 * Sets two fields of an AcceptDeclineActivity, its navigation helper and its view-model factory.
 * The two setters touch different fields and can run in either order.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.NavigationLauncher;

public final class AcceptDeclineScreenInjector {
   public static void injectNavigationHelper(AcceptDeclineActivity instance, NavigationLauncher navigationHelper) {
      instance.navigationHelper = navigationHelper;
   }

   public static void injectViewModelProvider(AcceptDeclineActivity instance, ViewModelFactory<AcceptDeclineViewModel> provider) {
      instance.viewModelFactory = provider;
   }
}
