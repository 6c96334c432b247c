/*
 * Binding factory that builds a new UsageCounter on every get. The memory monitor, session and
 * resource loader are fetched from their providers at once. The location source and stats
 * providers are instead passed as Deferred values made by Memoizer.lazy.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.Factory;
import com.google.android.libraries.navigation.internal.binding.Memoizer;
import com.google.android.libraries.navigation.internal.deferred.Deferred;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.resources.ResourceLoader;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.stats.Stats;

public final class UsageCounterFactory implements Factory {
   /**
    * contextProvider supplies the MemoryMonitor. The field names differ from their constructor
    * parameters, so go by the assignments below.
    */
   private final Provider<MemoryMonitor> contextProvider;
   private final Provider<LocationSource> sessionProvider;
   private final Provider<Session> cacheManagerProvider;
   private final Provider<ResourceLoader> resourceLoaderProvider;
   private final Provider<Stats> statsProvider;

   private UsageCounterFactory(Provider<MemoryMonitor> monitorProvider, Provider<LocationSource> locationSourceProvider, Provider<Session> sessionProvider, Provider<ResourceLoader> loaderProvider, Provider<Stats> statsProvider) {
      this.contextProvider = monitorProvider;
      // sessionProvider holds the LocationSource provider, and cacheManagerProvider holds the
      // Session provider.
      this.sessionProvider = locationSourceProvider;
      this.cacheManagerProvider = sessionProvider;
      this.resourceLoaderProvider = loaderProvider;
      this.statsProvider = statsProvider;
   }

   public static UsageCounterFactory create(Provider<MemoryMonitor> monitorProvider, Provider<LocationSource> locationSourceProvider, Provider<Session> sessionProvider, Provider<ResourceLoader> loaderProvider, Provider<Stats> statsProvider) {
      return new UsageCounterFactory(monitorProvider, locationSourceProvider, sessionProvider, loaderProvider, statsProvider);
   }

   private UsageCounter createUsageCounter() {
      // The argument order must match UsageCounter's constructor: monitor, location source,
      // session, loader, stats.
      return newInstance(this.contextProvider.get(), Memoizer.lazy(this.sessionProvider), this.cacheManagerProvider.get(), this.resourceLoaderProvider.get(), Memoizer.lazy(this.statsProvider));
   }

   private static UsageCounter newInstance(MemoryMonitor monitor, Deferred<LocationSource> locationSource, Session session, ResourceLoader loader, Deferred<Stats> stats) {
      return new UsageCounter(monitor, locationSource, session, loader, stats);
   }

   @Override
   public Object get() {
      // Each call returns a fresh counter whose counts start at zero, so callers that need one
      // shared count must keep a single instance.
      return this.createUsageCounter();
   }
}
