/*
 * Supplies LocalizedUrlBuilder objects: get() and createLocalizedUrlBuilder both return a new
 * instance on each call, while getInstance returns one shared factory that the holder class
 * creates on first access.
 */
package com.brarilio.driverapp.util;

import javax.inject.Provider;

public final class LocalizedUrlBuilderFactory implements Provider<LocalizedUrlBuilder> {
  @Override
  public LocalizedUrlBuilder get() {
    return createLocalizedUrlBuilder();
  }

  public static LocalizedUrlBuilderFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static LocalizedUrlBuilder createLocalizedUrlBuilder() {
    return new LocalizedUrlBuilder();
  }

  private static final class InstanceHolder {
    private static final LocalizedUrlBuilderFactory instance = new LocalizedUrlBuilderFactory();
  }
}
