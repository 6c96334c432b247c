/*
 * Assigns a PickItemListViewModel factory to a ContinueShoppingDialog's viewModelFactory field;
 * since the dialog is in another package, that field must be public for this to compile.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.pickItemDetails.dialog;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.injection.dashmap.ContinueShoppingDialog;
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel;

public final class ContinueShoppingDialogInjector {
  public static void injectViewModelFactory(ContinueShoppingDialog instance,
      ViewModelFactory<PickItemListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
