package com.brarilio.driverapp.util;

/**
 * Every get() builds a new LocalizedUrlBuilder; no instance is reused.
 */
public final class LocalizedUrlBuilderFactory implements k.a.a<LocalizedUrlBuilder> {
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

  /**
   * The holder defers creating the shared factory until getInstance() is first called.
   */
  private static final class InstanceHolder {
    private static final LocalizedUrlBuilderFactory instance = new LocalizedUrlBuilderFactory();
  }
}
