/*
 * Sets an ItemUnavailableDialog's viewModelFactory field to the given PickItemDetailsViewModel
 * factory, replacing any earlier value; since the dialog is in a different package, the field must
 * be public.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.pickItemDetails.dialog;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.injection.dashmap.ItemUnavailableDialog;
import com.brarilio.driverapp.ui.onDash.pickItemDetails.PickItemDetailsViewModel;

public final class ItemUnavailableDialogInjector {
  public static void injectViewModelFactory(ItemUnavailableDialog instance,
      ViewModelFactory<PickItemDetailsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
