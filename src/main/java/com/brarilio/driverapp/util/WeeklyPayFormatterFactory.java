/*
 * Creates WeeklyPayFormatter objects for injection: each get() call takes a ResourceProvider from
 * the stored provider and builds a new formatter with it. create only wraps the provider, and
 * createWeeklyPayFormatter builds a formatter from a resource provider already at hand.
 */
package com.brarilio.driverapp.util;

import javax.inject.Provider;

public final class WeeklyPayFormatterFactory implements Provider<WeeklyPayFormatter> {
  private final Provider<ResourceProvider> sessionProvider;

  public WeeklyPayFormatterFactory(Provider<ResourceProvider> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WeeklyPayFormatter get() {
    return createWeeklyPayFormatter(sessionProvider.get());
  }

  public static WeeklyPayFormatterFactory create(Provider<ResourceProvider> sessionProvider) {
    return new WeeklyPayFormatterFactory(sessionProvider);
  }

  public static WeeklyPayFormatter createWeeklyPayFormatter(ResourceProvider resourceProvider) {
    return new WeeklyPayFormatter(resourceProvider);
  }
}
