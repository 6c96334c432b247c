/*
 * Supplies a new PizzaBagEquipmentViewModel on every get call, while the factory itself is one
 * shared instance held by a nested class that the JVM initializes on the first getInstance call.
 */
package com.brarilio.driverapp.ui.onDash.pickup.pizzabag;

import javax.inject.Provider;

public final class PickupStateHolderFactory implements Provider<PizzaBagEquipmentViewModel> {

  public static PickupStateHolderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PizzaBagEquipmentViewModel newStateHolder() {
    return new PizzaBagEquipmentViewModel();
  }

  @Override
  public PizzaBagEquipmentViewModel get() {
    return newStateHolder();
  }

  // Lazily created singleton
  private static final class InstanceHolder {
    private static final PickupStateHolderFactory INSTANCE = new PickupStateHolderFactory();
  }
}
