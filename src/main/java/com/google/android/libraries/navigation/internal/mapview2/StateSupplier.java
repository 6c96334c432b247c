/*
 * Supplies an EtaUnit on demand by asking the TripOrderController to resolve its trip order.
 */
package com.google.android.libraries.navigation.internal.mapview2;

import com.google.android.libraries.navigation.internal.alternates.EtaUnit;
import com.google.android.libraries.navigation.internal.base.Supplier;

final class StateSupplier implements Supplier<EtaUnit> {
  private final TripOrderController tripOrderController;

  StateSupplier(TripOrderController tripOrderController) {
    this.tripOrderController = tripOrderController;
  }

  @Override
  public EtaUnit get() {
    return resolveState();
  }

  private EtaUnit resolveState() {
    // The controller's route field is read at each call, not captured at construction, so later
    // route changes are reflected.
    return tripOrderController.resolveTripOrder(tripOrderController.route);
  }
}
