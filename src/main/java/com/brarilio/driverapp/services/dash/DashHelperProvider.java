/*
 * Builds a new DashServiceProxy on each get() from a Context and a DashServiceProxyTelemetry taken
 * from the two wrapped providers. create wraps the providers, and newInstance builds the proxy
 * directly from instances.
 */
package com.brarilio.driverapp.services.dash;

import android.content.Context;

import com.brarilio.driverapp.core.telemetry.DashServiceProxyTelemetry;
import javax.inject.Provider;

public final class DashHelperProvider implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<DashServiceProxyTelemetry> helperProvider;

  public DashHelperProvider(
      Provider<Context> contextProvider, Provider<DashServiceProxyTelemetry> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public DashServiceProxy get() {
    // Both providers are asked again on each call, so whether the Context and telemetry are shared
    // depends on what those providers return.
    return newInstance(contextProvider.get(), helperProvider.get());
  }

  public static DashHelperProvider create(
      Provider<Context> contextProvider, Provider<DashServiceProxyTelemetry> helperProvider) {
    return new DashHelperProvider(contextProvider, helperProvider);
  }

  public static DashServiceProxy newInstance(
      Context context, DashServiceProxyTelemetry telemetry) {
    return new DashServiceProxy(context, telemetry);
  }
}
