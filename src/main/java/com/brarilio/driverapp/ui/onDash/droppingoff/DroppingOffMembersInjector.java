/*
 * Sets fields on an existing DroppingOffFragment. injectViewModelProvider stores the view model
 * factory, and injectFlags stores a NavigationLauncher in mapLauncher; each call touches one field
 * only.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.NavigationLauncher;

public final class DroppingOffMembersInjector {
  public static void injectViewModelProvider(DroppingOffFragment instance,
      ViewModelFactory<DroppingOffViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFlags(DroppingOffFragment instance, NavigationLauncher mapLauncher) {
    instance.mapLauncher = mapLauncher;
  }
}
