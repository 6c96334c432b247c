package com.google.android.libraries.navigation.internal.routepresenter;

import com.google.android.libraries.navigation.internal.alternates.EtaUnit;
import com.google.android.libraries.navigation.internal.base.Supplier;

/**
 * A {@link Supplier} that supplies the presenter's current trip order mode, resolved by the
 * presenter when {@link #get()} is called.
 */
final class RouteStateSupplier implements Supplier<EtaUnit> {

  private final RoutePresenter presenter;

  /**
   * Creates a new RouteStateSupplier which will supply the current order mode of the provided
   * {@link RoutePresenter}.
   */
  RouteStateSupplier(RoutePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Resolved on every call rather than cached, so it reflects the latest setOrderMode value and
   * lastRouteState. A null state yields the explicit mode or TIME.
   */
  private EtaUnit currentRouteState() {
    return presenter.resolveOrderMode(presenter.lastRouteState);
  }

  /**
   * Returns the current order mode from the presenter.
   */
  @Override
  public EtaUnit get() {
    return currentRouteState();
  }
}
