/*
 * Supplies ScanIdTimeoutViewModel objects through the Provider interface, building a new one on
 * every get call, and offers one shared provider through getInstance.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2;

import javax.inject.Provider;

public final class CheckIdDataProvider implements Provider<ScanIdTimeoutViewModel> {
  @Override
  public ScanIdTimeoutViewModel get() {
    return newInstance();
  }

  public static CheckIdDataProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanIdTimeoutViewModel newInstance() {
    return new ScanIdTimeoutViewModel();
  }

  /**
   * Holder idiom: INSTANCE is built only when getInstance first reads it.
   */
  private static final class InstanceHolder {
    private static final CheckIdDataProvider INSTANCE = new CheckIdDataProvider();
  }
}
