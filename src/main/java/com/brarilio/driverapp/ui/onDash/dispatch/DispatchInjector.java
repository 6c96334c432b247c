/*
 * Gives an EnterItemWeightBottomSheet two factories: the parent one builds PickItemListViewModel
 * and its own builds EnterItemWeightViewModel. The different type arguments keep the two
 * assignments from being swapped at compile time.
 */
package com.brarilio.driverapp.ui.onDash.dispatch;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel;

public final class DispatchInjector {
  public static void injectParentViewModelFactory(EnterItemWeightBottomSheet instance,
      ViewModelFactory<PickItemListViewModel> parentViewModelFactory) {
    instance.parentViewModelFactory = parentViewModelFactory;
  }

  public static void injectViewModelFactory(EnterItemWeightBottomSheet instance,
      ViewModelFactory<EnterItemWeightViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
