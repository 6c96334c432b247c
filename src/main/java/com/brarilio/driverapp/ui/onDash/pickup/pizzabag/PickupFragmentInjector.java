/*
 * Writes two factories into a PizzaBagEquipmentDialog: injectStateFactory sets the
 * parentViewModelFactory field for PickupItemsViewModel2, and injectStateHolder sets the
 * viewModelFactory field for PizzaBagEquipmentViewModel.
 */
package com.brarilio.driverapp.ui.onDash.pickup.pizzabag;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickup.PickupItemsViewModel2;

public final class PickupFragmentInjector {
  public static void injectStateFactory(
          PizzaBagEquipmentDialog instance,
          ViewModelFactory<PickupItemsViewModel2> factory
  ) {
    instance.parentViewModelFactory = factory;
  }

  public static void injectStateHolder(
          PizzaBagEquipmentDialog instance,
          ViewModelFactory<PizzaBagEquipmentViewModel> factory
  ) {
    instance.viewModelFactory = factory;
  }
}
