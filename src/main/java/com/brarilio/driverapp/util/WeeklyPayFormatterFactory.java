package com.brarilio.driverapp.util;

public final class WeeklyPayFormatterFactory implements k.a.a<WeeklyPayFormatter> {
  private final k.a.a<ResourceProvider> sessionProvider;

  public WeeklyPayFormatterFactory(k.a.a<ResourceProvider> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  /**
   * Each get() pulls a fresh ResourceProvider from sessionProvider and wraps it in a new
   * WeeklyPayFormatter.
   */
  @Override
  public WeeklyPayFormatter get() {
    return createWeeklyPayFormatter(sessionProvider.get());
  }

  public static WeeklyPayFormatterFactory create(k.a.a<ResourceProvider> sessionProvider) {
    return new WeeklyPayFormatterFactory(sessionProvider);
  }

  /**
   * Static path for callers that already hold a ResourceProvider.
   */
  public static WeeklyPayFormatter createWeeklyPayFormatter(ResourceProvider resourceProvider) {
    return new WeeklyPayFormatter(resourceProvider);
  }
}
