/*
 * Supplies IdVerifiedViewModel objects through Provider, creating a new one per get call, with one
 * shared provider reachable through getInstance.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2;

import javax.inject.Provider;

public final class CheckIdStateProvider implements Provider<IdVerifiedViewModel> {
  @Override
  public IdVerifiedViewModel get() {
    return newInstance();
  }

  public static CheckIdStateProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static IdVerifiedViewModel newInstance() {
    return new IdVerifiedViewModel();
  }

  /**
   * INSTANCE is built only when getInstance first reads this class.
   */
  private static final class InstanceHolder {
    private static final CheckIdStateProvider INSTANCE = new CheckIdStateProvider();
  }
}
