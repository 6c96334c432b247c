/*
 * Hands an InAppNavRepromptDialog its RepromptViewModel factory by assigning it directly to the
 * dialog's field.
 */
package com.brarilio.driverapp.ui.inappnavigation;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class NavigationListenerInjector {
  public static void injectListener(
      InAppNavRepromptDialog dialog, ViewModelFactory<RepromptViewModel> viewModelFactory) {
    dialog.viewModelFactory = viewModelFactory;
  }
}
