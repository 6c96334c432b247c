/*
 * Measures the running JVM's heap use and publishes it as two integer metrics: the percent of the
 * maximum heap in use and the megabytes in use. The constructors keep only the Runtime and the
 * publisher provider. recordMemoryStats is synchronized and reads the Runtime on every call. It
 * publishes nothing while enabled is false. MemoryMonitorListener forwards each snapshot callback
 * it receives to recordMemoryStats.
 */
package com.google.android.libraries.navigation.internal.ow;

import com.google.android.libraries.navigation.internal.act.bl;
import com.google.android.libraries.navigation.internal.routing2.bv;
import com.google.android.libraries.navigation.internal.afr.a;
import com.google.android.libraries.navigation.internal.oi.n_2;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.metrics.ah;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Records memory usage metrics.
 */
public class MemoryMonitor {
  static {
    TimeUnit.MINUTES.toMillis(1);
  }

  /**
   * Provider asked for a fresh object on every record call. From that object, metric handles keyed
   * by qk.ah.v and qk.ah.w are fetched and cast to ah.
   */
  private final a<com.google.android.libraries.navigation.internal.qj.c>
      publisher;
  /**
   * Source of all heap figures. The package-private constructor passes Runtime.getRuntime(), while
   * the private one accepts any Runtime.
   */
  private final Runtime runtime;
  /**
   * Starts true. When false, recordMemoryStats still computes its values but returns before
   * publishing them.
   */
  private boolean enabled = true;
  private boolean closed = false;

  MemoryMonitor(
      com.google.android.libraries.navigation.internal.wx.d snapshotHub,
      a<com.google.android.libraries.navigation.internal.qj.c> publisher,
      a<n_2> metricsSource,
      a<am> executor,
      a<com.google.android.libraries.navigation.internal.qn.a> tracker,
      a<com.google.android.libraries.navigation.internal.mk.b> reporter,
      a<com.google.android.libraries.navigation.internal.ml.d>
          stats,
      a<com.google.android.libraries.navigation.internal.tj.a> prefs,
      com.google.android.libraries.navigation.internal.agp.a<bv> foregroundBinding,
      com.google.android.libraries.navigation.internal.agp.a<bl> backgroundBinding) {
    // Delegates with the process-wide Runtime and a new Random.
    this(
        snapshotHub,
        publisher,
        metricsSource,
        executor,
        tracker,
        reporter,
        stats,
        prefs,
        foregroundBinding,
        backgroundBinding,
        Runtime.getRuntime(),
        new Random());
  }

  private MemoryMonitor(
          com.google.android.libraries.navigation.internal.wx.d snapshotHub,
          a<com.google.android.libraries.navigation.internal.qj.c> publisher,
          a<n_2> metricsSource,
          a<am> executor,
          a<com.google.android.libraries.navigation.internal.qn.a> tracker,
          a<com.google.android.libraries.navigation.internal.mk.b> reporter,
          a<com.google.android.libraries.navigation.internal.ml.d>
                  stats,
          a<com.google.android.libraries.navigation.internal.tj.a> prefs,
          com.google.android.libraries.navigation.internal.agp.a<bv> foregroundBinding,
          com.google.android.libraries.navigation.internal.agp.a<bl> backgroundBinding,
          Runtime runtime,
          Random random) {
    com.google.android.libraries.navigation.internal.op.c.a(() -> {});
    new MemoryMonitorListener(this);
    this.runtime = runtime;
    this.publisher = publisher;
  }

  /** Takes a memory usage measurement. */
  final synchronized void recordMemoryStats() {
    // Used bytes are total minus free heap. Storing them as a float makes the ratio below a float
    // division, not an integer one that would truncate to 0.
    float usedMemory = (float) (runtime.totalMemory() - runtime.freeMemory());
    // Memory usage from 0 to 100 (%).
    int usageRatio = Math.round(usedMemory / runtime.maxMemory() * 100.0f);
    // Worked example: total 200 MiB, free 50 MiB and max 300 MiB give used = 157286400 bytes, so
    // the ratio is round(0.5 * 100) = 50 and usedMB is round(157286400 / 1048576) = 150.
    int usedMB = Math.round(usedMemory / (1024.0f * 1024.0f));

    // This check comes after the arithmetic, so when disabled the computed values are simply
    // dropped.
    if (!this.enabled) {
      return;
    }

    ((ah) this.publisher
        .a()
        .a(com.google.android.libraries.navigation.internal.qk.ah.v))
        .a(usageRatio);
    ((ah) this.publisher
        .a()
        .a(com.google.android.libraries.navigation.internal.qk.ah.w))
        .a(usedMB);
  }
}
