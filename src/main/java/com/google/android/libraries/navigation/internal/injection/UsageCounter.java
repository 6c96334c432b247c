/*
 * Every method synchronizes on the counter, so each check and count change happens as one step.
 * The first onStart starts memory monitoring, resumes the session and starts the location source.
 * The onStop that brings the count back to zero releases the resource loader, suspends the
 * session, stops monitoring and stops the location source.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.deferred.Deferred;
import com.google.android.libraries.navigation.internal.callbacks2.Callback;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.resources.ResourceLoader;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.stats.Stats;

/** Counts active users and starts or stops the shared services on the first start and the last stop. */
public final class UsageCounter implements Callback {
   private int refCount = 0;
   private int pauseCount = 0;
   private final MemoryMonitor lifecycleHandler;
   private final Deferred<LocationSource> sessionProvider;
   private final Session cacheManager;
   private final ResourceLoader resourceLoader;
   private final Deferred<Stats> statsProvider;

   public UsageCounter(MemoryMonitor monitor, Deferred<LocationSource> locationSource, Session session, ResourceLoader loader, Deferred<Stats> stats) {
      this.lifecycleHandler = monitor;
      this.sessionProvider = locationSource;
      this.cacheManager = session;
      this.resourceLoader = loader;
      this.statsProvider = stats;
   }

   private synchronized void activate() {
      // onStart runs this check before it increments refCount, so startup happens only on the move
      // from zero users.
      if (this.refCount + this.pauseCount == 0) {
         this.lifecycleHandler.startMonitoring();
         this.cacheManager.resume();
      }
   }

   private synchronized void deactivate() {
      // onStop decrements first, so this runs when the count reaches zero. For example, start,
      // start, stop leaves refCount at 1 and nothing stops; the second stop reaches 0 and shuts
      // everything down.
      if (this.refCount + this.pauseCount == 0) {
         this.resourceLoader.release();
         this.cacheManager.suspend();
         this.lifecycleHandler.stopMonitoring();
      }
   }

   @Override
   public synchronized void onStart() {
      this.activate();
      // Checked before the increment, so only the first user starts the location source.
      if (this.refCount == 0) {
         this.sessionProvider.get().start();
      }

      // The increment comes after startup, so if start throws, the count stays unchanged.
      ++this.refCount;
   }

   @Override
   public synchronized void onStop() {
      // An onStop with no matching onStart drives refCount to -1. Both zero checks below then
      // fail, and nothing is shut down.
      --this.refCount;
      this.deactivate();
      // The location source is stopped after the other services are released, the reverse of the
      // start order.
      if (this.refCount == 0) {
         this.sessionProvider.get().stop();
      }

   }
}
