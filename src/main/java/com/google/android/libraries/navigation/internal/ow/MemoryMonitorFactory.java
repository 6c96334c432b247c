/*
 * Dependency-injection factory whose a() builds a new MemoryMonitor on every call from ten stored
 * providers. create is the only public way to obtain the factory, and it stores the providers
 * without resolving any. At build time, createMonitor resolves only monitorThread directly. It
 * converts eight providers with afs.c.b into the afr.a type the monitor constructor takes, and
 * passes the two binding providers through unchanged. buildMonitor then calls the package-private
 * MemoryMonitor constructor by position.
 */
package com.google.android.libraries.navigation.internal.ow;

import com.google.android.libraries.navigation.internal.act.bl;
import com.google.android.libraries.navigation.internal.routing2.bv;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.oi.n_2;
import com.google.android.libraries.navigation.internal.executor.am;

/**
 * A factory that creates instances of {@link MemoryMonitor}.
 */
public final class MemoryMonitorFactory implements f_2 {
  /**
   * The only provider whose value is fetched with a() at creation time, so each monitor receives
   * the current wx.d instance itself.
   */
  private final a<com.google.android.libraries.navigation.internal.wx.d> monitorThread;
  /**
   * Becomes the monitor's publisher argument, the provider the monitor reads metric handles from.
   */
  private final a<com.google.android.libraries.navigation.internal.qj.c> config;
  private final a<n_2> metricsSource;
  private final a<am> executor;
  private final a<com.google.android.libraries.navigation.internal.qn.a> tracker;
  private final a<com.google.android.libraries.navigation.internal.mk.b> reporter;
  private final a<com.google.android.libraries.navigation.internal.ml.d> stats;
  private final a<com.google.android.libraries.navigation.internal.tj.a> prefs;
  /**
   * This provider and backgroundBinding are already the agp.a type MemoryMonitor accepts, so they
   * are never converted.
   */
  private final a<bv> foregroundBinding;
  private final a<bl> backgroundBinding;

  /**
   * Private, so instances come only from create. It only stores references and resolves none of
   * them.
   */
  private MemoryMonitorFactory(
          a<com.google.android.libraries.navigation.internal.wx.d> monitorThread,
      a<com.google.android.libraries.navigation.internal.qj.c> config,
      a<n_2> metricsSource,
      a<am> executor,
      a<com.google.android.libraries.navigation.internal.qn.a> tracker,
      a<com.google.android.libraries.navigation.internal.mk.b> reporter,
      a<com.google.android.libraries.navigation.internal.ml.d>
          stats,
      a<com.google.android.libraries.navigation.internal.tj.a> prefs,
      a<bv> foregroundBinding,
      a<bl> backgroundBinding) {
    this.monitorThread = monitorThread;
    this.config = config;
    this.metricsSource = metricsSource;
    this.executor = executor;
    this.tracker = tracker;
    this.reporter = reporter;
    this.stats = stats;
    this.prefs = prefs;
    this.foregroundBinding = foregroundBinding;
    this.backgroundBinding = backgroundBinding;
  }

  /**
   * Static entry point for the injection framework. Nothing is resolved here; resolution waits
   * until a() is called.
   */
  public static MemoryMonitorFactory create(
      a<com.google.android.libraries.navigation.internal.wx.d> monitorThread,
      a<com.google.android.libraries.navigation.internal.qj.c> config,
      a<n_2> metricsSource,
      a<am> executor,
      a<com.google.android.libraries.navigation.internal.qn.a> tracker,
      a<com.google.android.libraries.navigation.internal.mk.b> reporter,
      a<com.google.android.libraries.navigation.internal.ml.d>
          stats,
      a<com.google.android.libraries.navigation.internal.tj.a> prefs,
      a<bv> foregroundBinding,
      a<bl> backgroundBinding) {
    return new MemoryMonitorFactory(
        monitorThread,
        config,
        metricsSource,
        executor,
        tracker,
        reporter,
        stats,
        prefs,
        foregroundBinding,
        backgroundBinding);
  }

  /**
   * Builds the arguments in the constructor's order. Reordering them would feed a provider into
   * the wrong slot whenever the generic types happen to match.
   */
  private final MemoryMonitor createMonitor() {
    return buildMonitor(
            this.monitorThread.a(),
            com.google.android.libraries.navigation.internal.afs.c.b(this.config),
            com.google.android.libraries.navigation.internal.afs.c.b(this.metricsSource),
            com.google.android.libraries.navigation.internal.afs.c.b(this.executor),
            com.google.android.libraries.navigation.internal.afs.c.b(this.tracker),
            com.google.android.libraries.navigation.internal.afs.c.b(this.reporter),
            com.google.android.libraries.navigation.internal.afs.c.b(this.stats),
            com.google.android.libraries.navigation.internal.afs.c.b(this.prefs),
            this.foregroundBinding,
            this.backgroundBinding);
  }

  /**
   * Parameters are matched purely by position. The fifth through eighth receive tracker, reporter,
   * stats and prefs, whatever their names here.
   */
  private static MemoryMonitor buildMonitor(
      com.google.android.libraries.navigation.internal.wx.d monitorThread,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.qj.c> config,
      com.google.android.libraries.navigation.internal.afr.a<n_2> metricsSource,
      com.google.android.libraries.navigation.internal.afr.a<am> executor,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.qn.a> imageOpenGlView,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.mk.b> memoryChecker,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ml.d>
          listener,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.tj.a> dataTypes,
      a<bv> foregroundBinding,
      a<bl> backgroundBinding) {
    return new MemoryMonitor(
        monitorThread,
        config,
        metricsSource,
        executor,
        imageOpenGlView,
        memoryChecker,
        listener,
        dataTypes,
        foregroundBinding,
        backgroundBinding);
  }

  /**
   * Returns Object to satisfy f_2. Nothing is cached, so two calls give two distinct monitors.
   */
  @Override
  public final Object a() {
    return createMonitor();
  }
}
