/*
 * Supplies LocaleProvider objects: get() and createLocaleProvider both return a new instance on
 * each call, while getInstance returns one shared factory that the holder class creates on first
 * access.
 */
package com.brarilio.driverapp.util;

import javax.inject.Provider;

public final class LocaleProviderFactory implements Provider<LocaleProvider> {
  @Override
  public LocaleProvider get() {
    return createLocaleProvider();
  }

  public static LocaleProviderFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static LocaleProvider createLocaleProvider() {
    return new LocaleProvider();
  }

  private static final class InstanceHolder {
    private static final LocaleProviderFactory instance = new LocaleProviderFactory();
  }
}
