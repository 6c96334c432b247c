/*
 * Wires a PickItemListFragment with a ShopDeliverViewModel factory as its parent factory and a
 * PickItemListViewModel factory as its own. Despite its name, injectOrderList sets
 * viewModelFactory, and neither method touches the other's field.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel;

public final class ViewInjector {
  public static void injectParentViewModelFactory(PickItemListFragment instance,
      ViewModelFactory<ShopDeliverViewModel> parentViewModelFactory) {
    instance.parentViewModelFactory = parentViewModelFactory;
  }

  public static void injectOrderList(PickItemListFragment instance,
      ViewModelFactory<PickItemListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
