package com.brarilio.driverapp.ui.onDash.confirmitems.dialog;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.confirmitems.ConfirmItemsOosViewModel;
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel;

/**
 * This class fills two separate fields. The parent factory builds PickItemListViewModel and the
 * own factory builds ConfirmItemsOosViewModel, and the differing type arguments stop callers from
 * swapping them.
 */
public final class DetailInjector {
  public static void injectParentViewModelFactory(ConfirmItemsOosDialogFragment instance,
      ViewModelFactory<PickItemListViewModel> parentViewModelFactory) {
    instance.parentViewModelFactory = parentViewModelFactory;
  }

  public static void injectViewModelFactory(ConfirmItemsOosDialogFragment instance,
      ViewModelFactory<ConfirmItemsOosViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
