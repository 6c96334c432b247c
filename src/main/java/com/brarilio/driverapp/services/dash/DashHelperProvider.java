package com.brarilio.driverapp.services.dash;

import android.content.Context;

import com.brarilio.driverapp.core.telemetry.DashServiceProxyTelemetry;

/**
 * Each get() resolves both providers again and builds a fresh DashServiceProxy; nothing is cached.
 */
public final class DashHelperProvider implements k.a.a {
  private final k.a.a<Context> contextProvider;

  private final k.a.a<DashServiceProxyTelemetry> helperProvider;

  public DashHelperProvider(
      k.a.a<Context> contextProvider, k.a.a<DashServiceProxyTelemetry> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public DashServiceProxy get() {
    return newInstance(contextProvider.get(), helperProvider.get());
  }

  public static DashHelperProvider create(
      k.a.a<Context> contextProvider, k.a.a<DashServiceProxyTelemetry> helperProvider) {
    return new DashHelperProvider(contextProvider, helperProvider);
  }

  /**
   * Builds the proxy from already-resolved dependencies, without going through providers.
   */
  public static DashServiceProxy newInstance(
      Context context, DashServiceProxyTelemetry telemetry) {
    return new DashServiceProxy(context, telemetry);
  }
}
