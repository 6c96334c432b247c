/*
 * Supplies NetworkErrorChecker objects: get() and createNetworkErrorChecker both return a new
 * instance on each call, while getInstance returns one shared factory that the holder class
 * creates on first access.
 */
package com.brarilio.driverapp.util;

import javax.inject.Provider;

public final class NetworkErrorCheckerFactory implements Provider<NetworkErrorChecker> {
  @Override
  public NetworkErrorChecker get() {
    return createNetworkErrorChecker();
  }

  public static NetworkErrorCheckerFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static NetworkErrorChecker createNetworkErrorChecker() {
    return new NetworkErrorChecker();
  }

  private static final class InstanceHolder {
    private static final NetworkErrorCheckerFactory instance = new NetworkErrorCheckerFactory();
  }
}
