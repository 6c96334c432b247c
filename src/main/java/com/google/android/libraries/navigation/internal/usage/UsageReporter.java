/*
 * Builds the RPC handler for usage reports and chooses the URL it reports to. The constructor
 * reads an optional host override from the app's manifest metadata once, into a supplier. Each
 * createHandler call then resolves the endpoint and passes it, along with the engine, options, app
 * identity, clock and executor, to a new DashSummaryViewModel. The endpoint falls through three
 * sources in order: a recognised manifest host, the TelemetryInfo name, then the production URL.
 */
package com.google.android.libraries.navigation.internal.usage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.callback.Callback;
import com.google.android.libraries.navigation.internal.core.Message2;
import com.google.android.libraries.navigation.internal.request.RequestOptions;
import com.google.android.libraries.navigation.internal.rpc.HandlerFactory;
import com.google.android.libraries.navigation.internal.rpc.Rpc;
import com.google.android.libraries.navigation.internal.routing2.TelemetryInfo;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.util.concurrent.Executor;

import org.chromium.net.c;

/** Handler factory for usage reporting RPCs. */
public class UsageReporter implements HandlerFactory {

  private static final Logger LOGGER =
      Logger.create("com/google/android/libraries/navigation/internal/xf/i");

  private final c engine;
  private final Clock config;
  private final Executor executor;
  private final AppIdentity appIdentity;
  private final Provider<TelemetryInfo> flagsProvider;
  /**
   * Raw manifest host override; it is empty when the metadata is missing or unreadable, and null
   * when the key is absent.
   */
  private final Supplier<String> serverUrl;

  public UsageReporter(
      c engine,
      Clock config,
      Executor executor,
      AppIdentity appIdentity,
      Provider<TelemetryInfo> flagsProvider,
      Context context) {
    this.engine = engine;
    this.config = config;
    this.executor = executor;
    this.appIdentity = appIdentity;
    this.flagsProvider = flagsProvider;
    this.serverUrl = readServerUrl(context);
  }

  @Override
  public final <S extends Message2> Rpc<S> createHandler(
      Message2 request,
      RequestOptions options,
      Callback callback) {
    // Resolved on every call, so each new handler sees whatever TelemetryInfo the provider returns
    // at that moment.
    String endpoint = getEndpoint();
    return new DashSummaryViewModel<>(
        request, endpoint, engine, options, appIdentity, config, executor);
  }

  /**
   * @return the report URL of a known host override from the manifest, else the flag value, else
   *     the production URL.
   */
  String getEndpoint() {
    String endpoint = Endpoint.fromHost(this.serverUrl.get()).reportUrl;
    if (endpoint.isEmpty()) {
      endpoint = this.flagsProvider.get().name;
    }
    if (endpoint.isEmpty()) {
      return Endpoint.PROD.reportUrl;
    }

    return endpoint;
  }

  // Reads the usage server host override from the application's manifest metadata.
  private static Supplier<String> readServerUrl(Context context) {
    try {
      String packageName = context.getPackageName();
      ApplicationInfo applicationInfo =
          context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
      Bundle bundle = applicationInfo.metaData;
      if (bundle == null) {
        return Suppliers.memoize(EmptyStringSupplier.INSTANCE);
      }
      return Suppliers.memoize(new UsageUrlOverrideSupplier(bundle));
    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
      return Suppliers.memoize(EmptyStringSupplier.INSTANCE);
    }
  }

  private enum Endpoint {
    PROD("navigationsdkusage.googleapis.com"),
    STAGING("staging-navigationsdkusage.sandbox.googleapis.com"),
    AUTOPUSH("autopush-navigationsdkusage.sandbox.googleapis.com"),
    EMPTY("");

    private final String host;
    public final String reportUrl;

    Endpoint(String host) {
      this.host = host;
      // EMPTY gets an empty reportUrl, which getEndpoint treats as meaning no override is set.
      this.reportUrl = !host.isEmpty() ? "https://" + host + "/v1:reportUsage" : "";
    }

    /**
     * Each comparison calls equals on the constant, so a null host falls through to EMPTY without
     * throwing.
     */
    static Endpoint fromHost(String host) {
      if (PROD.host.equals(host)) {
        return PROD;
      }
      if (STAGING.host.equals(host)) {
        return STAGING;
      }
      if (AUTOPUSH.host.equals(host)) {
        return AUTOPUSH;
      }
      return EMPTY;
    }
  }
}
