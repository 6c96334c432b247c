/*
 * Writes a PickItemDetailsViewModel factory into an ItemQuantityDialog's viewModelFactory field;
 * the dialog is in another package, so this assignment compiles only while that field stays
 * public.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.pickItemDetails.dialog;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.injection.dashmap.ItemQuantityDialog;
import com.brarilio.driverapp.ui.onDash.pickItemDetails.PickItemDetailsViewModel;

public final class ItemQuantityDialogInjector {
  public static void injectViewModelFactory(ItemQuantityDialog instance,
      ViewModelFactory<PickItemDetailsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
