/*
 * Fills a WaitingForCancelFragment with two factories: parentViewModelFactory gets one for
 * ShopDeliverViewModel, and viewModelFactory gets one for WaitingForCancelViewModel. Each method
 * writes only its own field, so they can be called in any order.
 */
package com.brarilio.driverapp.ui.onDash.cancel;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel;

public final class SummaryInjector {
  public static void injectParentViewModelFactory(WaitingForCancelFragment instance,
      ViewModelFactory<ShopDeliverViewModel> parentViewModelFactory) {
    instance.parentViewModelFactory = parentViewModelFactory;
  }

  public static void injectViewModelFactory(WaitingForCancelFragment instance,
      ViewModelFactory<WaitingForCancelViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
