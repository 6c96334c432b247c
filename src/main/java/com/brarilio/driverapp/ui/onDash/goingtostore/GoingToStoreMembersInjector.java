/*
 * Sets two fields on a GoingToStoreFragment: the NavigationLauncher goes into mapLauncher and the
 * view model factory goes into viewModelFactory, with no check on either value.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.NavigationLauncher;

public final class GoingToStoreMembersInjector {
  public static void injectDependency(GoingToStoreFragment instance, NavigationLauncher param1) {
    instance.mapLauncher = param1;
  }

  public static void injectViewModelProvider(GoingToStoreFragment instance,
      ViewModelFactory<GoingToStoreViewModel> param1) {
    instance.viewModelFactory = param1;
  }
}
