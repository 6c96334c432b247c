/*
 * Assigns two factories to an InAppNavSwitchWarningDialog: one for the shared SettingsViewModel
 * and one for the dialog's own InAppNavSwitchWarningViewModel. Each setter writes a separate
 * field, so they can run in either order.
 */
package com.brarilio.driverapp.ui.inappnavigation;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.settings.SettingsViewModel;

public final class NavigationInjector {
  public static void injectErrorListener(
      InAppNavSwitchWarningDialog dialog,
      ViewModelFactory<SettingsViewModel> sharedViewModelFactory) {
    dialog.sharedViewModelFactory = sharedViewModelFactory;
  }

  public static void injectRouterListener(
      InAppNavSwitchWarningDialog dialog,
      ViewModelFactory<InAppNavSwitchWarningViewModel> viewModelFactory) {
    dialog.viewModelFactory = viewModelFactory;
  }
}
