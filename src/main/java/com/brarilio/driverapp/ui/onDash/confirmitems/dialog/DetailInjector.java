package com.brarilio.driverapp.ui.onDash.confirmitems.dialog;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.confirmitems.ConfirmItemsOOSViewModel;
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel;
import com.brarilio.driverapp.ui.onDash.shop.confirmitems.dialog.ConfirmItemsOOSDialogFragment;

/**
 * This class fills two separate fields. The parent factory builds PickItemListViewModel and the
 * own factory builds ConfirmItemsOOSViewModel, and the differing type arguments stop callers from
 * swapping them.
 */
public final class DetailInjector {
  public static void injectParentViewModelFactory(ConfirmItemsOOSDialogFragment instance,
      ViewModelFactory<PickItemListViewModel> parentViewModelFactory) {
    instance.parentViewModelFactory = parentViewModelFactory;
  }

  public static void injectViewModelFactory(ConfirmItemsOOSDialogFragment instance,
      ViewModelFactory<ConfirmItemsOOSViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
