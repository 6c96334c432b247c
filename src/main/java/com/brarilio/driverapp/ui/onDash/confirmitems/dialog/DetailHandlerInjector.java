/*
 * Assigns a PickItemListViewModel factory to the viewModelFactory field of a
 * WaitingForCxBottomSheet, overwriting whatever that field held before.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems.dialog;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel;

public final class DetailHandlerInjector {
  public static void injectViewModelFactory(WaitingForCxBottomSheet instance,
      ViewModelFactory<PickItemListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
