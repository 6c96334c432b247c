/*
 * Injection factory for CountryCodeProvider. Create stores six providers; each call to a() pulls
 * one value from every provider and passes them to provide, which calls the package-private
 * constructor. Because nothing is kept, every call builds a new CountryCodeProvider, and each of
 * these opens its own disk cache under the same key and starts its own async load.
 */
package com.google.android.libraries.navigation.internal.ok;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.oi.RefreshScheduler;
import com.google.android.libraries.navigation.internal.om.CountryCache;
import com.google.android.libraries.navigation.internal.cache.DiskCacheFactory;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class CountryCodeProviderFactory
    implements com.google.android.libraries.navigation.internal.afs.f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider;
  /**
   * Filled from the factoryProvider argument of create despite the different name.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<DiskCacheFactory<CountryCache>>
      storeProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<CountryStatusReporter>
      reporterProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<RefreshScheduler>
      schedulerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<bf> executorProvider;

  private CountryCodeProviderFactory(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<DiskCacheFactory<CountryCache>> storeProvider,
      com.google.android.libraries.navigation.internal.agp.a<CountryStatusReporter> reporterProvider,
      com.google.android.libraries.navigation.internal.agp.a<RefreshScheduler> schedulerProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> executorProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
    this.reporterProvider = reporterProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  private CountryCodeProvider get() {
    // Each provider is queried once per call, in the same order as the constructor's parameters.
    return provide(
        contextProvider.a(),
        clockProvider.a(),
        storeProvider.a(),
        reporterProvider.a(),
        schedulerProvider.a(),
        executorProvider.a());
  }

  public static CountryCodeProviderFactory create(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<DiskCacheFactory<CountryCache>> factoryProvider,
      com.google.android.libraries.navigation.internal.agp.a<CountryStatusReporter> reporterProvider,
      com.google.android.libraries.navigation.internal.agp.a<RefreshScheduler> schedulerProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> executorProvider) {
    return new CountryCodeProviderFactory(
        contextProvider,
        clockProvider,
        factoryProvider,
        reporterProvider,
        schedulerProvider,
        executorProvider);
  }

  /**
   * Builds a provider directly from concrete values, without going through the providers.
   */
  public static CountryCodeProvider provide(
      Context context,
      Clock clock,
      DiskCacheFactory<CountryCache> factory,
      CountryStatusReporter reporter,
      RefreshScheduler scheduler,
      bf executor) {
    return new CountryCodeProvider(context, clock, factory, reporter, scheduler, executor);
  }
}
