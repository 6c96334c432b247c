/*
 * Runs a set of Initializer objects during construction unless deferred, and forwards each
 * received Event to an EventDispatcher. If the thread check or any initializer throws a
 * RuntimeException, every Disposable in the shared DisposableRegistry is released, so a failed
 * startup becomes a shutdown. Dependencies are stored unopened: the initializer set is read only
 * inside runInitializers and the dispatcher only inside onEvent. The future from each dispatch
 * goes to FutureCallbacks.addCallback together with IgnoringCallback, which logs failures other
 * than cancellation.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.events.Event;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.events.EventLifecycle;
import com.google.android.libraries.navigation.internal.memory.ApplicationTracker;
import com.google.android.libraries.navigation.internal.memory.BaseTrimmer;
import com.google.android.libraries.navigation.internal.monitoring.Monitor;
import com.google.android.libraries.navigation.internal.monitoring.MonitorContext;
import com.google.android.libraries.navigation.internal.notification.Notifier;
import com.google.android.libraries.navigation.internal.metrics4.SnapshotListener;
import com.google.android.libraries.navigation.internal.startup.Initializer;
import com.google.android.libraries.navigation.internal.storage.DiskCache;
import com.google.android.libraries.navigation.internal.sync.Synchronizer;
import com.google.android.libraries.navigation.internal.threads.ThreadChecks;
import com.google.android.libraries.navigation.internal.timing.TimerService;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.performance.primes.metrics.crash.CrashReporter;

import java.util.Set;

final class Bootstrapper implements EventSink {
   private static final com.google.android.libraries.navigation.internal.zx.b LOGGER;
   /**
    * Its disposeAll is the only reaction to a RuntimeException during startup.
    */
   private final DisposableRegistry disposables;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> executorProvider;
   /**
    * Opened only in runInitializers, so the initializer set is not built until startup actually
    * runs.
    */
   private final com.google.android.libraries.navigation.internal.agp.a<Set<Initializer>> initializers;
   private final com.google.android.libraries.navigation.internal.agp.a<EventLifecycle> eventsProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<Synchronizer> configProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<Object> placeholderProvider;
   /**
    * Opened on every onEvent call rather than once, so no dispatcher is requested before the first
    * event arrives.
    */
   private final com.google.android.libraries.navigation.internal.agp.a<EventDispatcher> dispatcherProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<Monitor> monitorProvider;

   /**
    * Every field is assigned before the defer check because runInitializers may run from inside
    * this constructor and needs disposables and initializers already set.
    */
   Bootstrapper(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> executor,
         DisposableRegistry disposables,
         com.google.android.libraries.navigation.internal.agp.a<Set<Initializer>> initializers,
         com.google.android.libraries.navigation.internal.agp.a<Set<SnapshotListener>> snapshotListeners,
         com.google.android.libraries.navigation.internal.agp.a<EventLifecycle> lifecycle,
         com.google.android.libraries.navigation.internal.agp.a<Notifier> notifications,
         com.google.android.libraries.navigation.internal.agp.a<CrashReporter> crashes,
         com.google.android.libraries.navigation.internal.agp.a<Synchronizer> synchronization,
         com.google.android.libraries.navigation.internal.agp.a<BaseTrimmer> trimmer,
         com.google.android.libraries.navigation.internal.agp.a<Object> shortcuts,
         com.google.android.libraries.navigation.internal.agp.a<ApplicationTracker> applications,
         com.google.android.libraries.navigation.internal.agp.a<Object> screenDensity,
         com.google.android.libraries.navigation.internal.agp.a<EventDispatcher> dispatcher,
         com.google.android.libraries.navigation.internal.agp.a<TimerService> timer,
         com.google.android.libraries.navigation.internal.agp.a<Monitor> monitor,
         com.google.android.libraries.navigation.internal.agp.a<Tracer> tracer,
         com.google.android.libraries.navigation.internal.agp.a<MonitorContext> surroundings,
         com.google.android.libraries.navigation.internal.agp.a<DiskCache> diskCaching,
         com.google.android.libraries.navigation.internal.zt.ah<Boolean> defer) {
      this.executorProvider = executor;
      this.disposables = disposables;
      this.initializers = initializers;
      this.eventsProvider = lifecycle;
      this.configProvider = synchronization;
      this.placeholderProvider = shortcuts;
      this.dispatcherProvider = dispatcher;
      this.monitorProvider = monitor;
      // Startup runs here only when defer, given Boolean.FALSE, yields false; otherwise the
      // constructor only stores its dependencies.
      if (!defer.a(Boolean.FALSE).booleanValue()) {
         this.runInitializers();
      }

   }

   /**
    * ThreadChecks.verify sits inside the try, so a RuntimeException from it also leads to disposal
    * before any initializer runs. Initializers run in the set's iteration order; the first
    * RuntimeException stops the loop, the remaining ones never run, and the registry is disposed.
    * Throwables that are not RuntimeException are not caught and reach the constructor's caller.
    */
   private final void runInitializers() {
      try {
         ThreadChecks.verify();
         for (Initializer initializer : this.initializers.a()) {
            initializer.initialize();
         }
      } catch (RuntimeException e) {
         // A failing initializer shuts everything down.
         this.disposables.disposeAll();
      }

   }

   @Override
   public final void onEvent(Event event) {
      // A RuntimeException thrown synchronously by dispatch still propagates out of onEvent; only
      // failures carried by the returned future are left to addCallback.
      FutureCallbacks.addCallback(this.dispatcherProvider.a().dispatch(event));
   }

   static {
      LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xl/bh");
   }
}
