/*
 * Measures this app's storage use and reports it. start registers the task for activity-pause
 * callbacks. The first pause unregisters it and schedules a capture on the background executor,
 * and that capture goes ahead only after checks on the options, the storage unlock state and the
 * last send time. captureStats converts the PackageStats into a PackageMetric and may add
 * directory stats from the configured MetricConfig. It then stamps the send time in the
 * ExpiringFlagStore and hands a TelemetryEvent to the reporter. The stored timestamp under
 * primes.packageMetric.lastSendTime carries state from one run to the next.
 */
package com.google.android.libraries.navigation.internal.primes;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageStats;

import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.aw;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.PackageMetric;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.SamplingConfig;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityPauseListener;
import com.google.android.libraries.navigation.internal.eventbus2.FutureCallbacks;
import com.google.android.libraries.navigation.internal.metrics3.MetricData;
import com.google.android.libraries.navigation.internal.metrics3.MetricService;
import com.google.android.libraries.navigation.internal.metrics3.MetricsReporter;
import com.google.android.libraries.navigation.internal.metrics3.MetricsReporterFactory;
import com.google.android.libraries.navigation.internal.sampling.ExpiringFlagStore;
import com.google.android.libraries.navigation.internal.storage.UserUnlockState;
import com.google.android.libraries.navigation.internal.threading.ThreadUtil;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Captures PackageStats for this app after an activity pauses and reports them, at most once
 * every twelve hours.
 */
final class PackageMetricTask extends Metric
    implements ActivityPauseListener, MetricService {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xy/r");

  /**
   * 12 hours is 43,200,000 ms; sentRecently passes this span to isWithinWindow together with the
   * timestamp key.
   */
  private static final long SEND_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(12);

  private final Executor executor;
  private final Application application;
  private final com.google.android.libraries.navigation.internal.afr.a<MetricOptions> optionsProvider;
  private final ExpiringFlagStore preferences;
  private final ActivityLifecycle lifecycleRegistry;
  /**
   * Created in the constructor from the reporter factory with the same executor, options provider
   * and sampling settings; captureStats checks its isEnabled before doing any other work.
   */
  private final MetricsReporter uploader;
  /**
   * Read once per capture and passed as the last argument to DirStats.getDirStats.
   */
  private final com.google.android.libraries.navigation.internal.afr.a<Boolean> enabledProvider;

  PackageMetricTask(
      MetricsReporterFactory reportingFactory,
      Context context,
      ActivityLifecycle lifecycleRegistry,
      Executor backgroundExecutor,
      com.google.android.libraries.navigation.internal.afr.a<MetricOptions> optionsProvider,
      ExpiringFlagStore preferences,
      com.google.android.libraries.navigation.internal.agp.a<SamplingConfig> settings,
      com.google.android.libraries.navigation.internal.afr.a<Boolean> enabledProvider) {
    this.uploader = reportingFactory.create(backgroundExecutor, optionsProvider, settings);
    this.executor = backgroundExecutor;
    // The cast requires the supplied context to be an Application; any other Context type throws
    // ClassCastException here, during construction.
    this.application = (Application) context;
    this.optionsProvider = optionsProvider;
    this.preferences = preferences;
    this.lifecycleRegistry = lifecycleRegistry;
    this.enabledProvider = enabledProvider;
  }

  /**
   * Reached only from the scheduled task, so the ThreadUtil.checkThread call runs on the
   * executor's thread.
   */
  private boolean sentRecently() {
    ThreadUtil.checkThread();
    return preferences.isWithinWindow("primes.packageMetric.lastSendTime", SEND_INTERVAL_MILLIS);
  }

  @Override
  public final void start() {
    // Until start() registers the task, pauses from lifecycleRegistry do not reach
    // onActivityPaused.
    lifecycleRegistry.register(this);
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    // Unregistering first makes this one-shot: later pauses schedule nothing more unless start()
    // is called again.
    lifecycleRegistry.unregister(this);
    // The capture runs on the executor; this method returns without waiting for it and gives the
    // returned future to FutureCallbacks.attach.
    FutureCallbacks.attach(scheduleCapture(/* activityInCreate= */ false));
  }

  private bb<Void> scheduleCapture(final boolean activityInCreate) {
    return ao.a(
        () -> {
          // The scheduled capture is skipped while this option flag is set.
          if (optionsProvider.a().isEnabled()) {
            return aw.a;
          }
          // Returns the same aw.a result as the other checks and writes no send time, so a later
          // run is not blocked by this skip.
          if (!UserUnlockState.isStorageReady(application)) {
            return aw.a;
          }
          // isWithinWindow gets the key and the 12-hour span; a true result skips the capture.
          if (sentRecently()) {
            return aw.a;
          }
          return captureStats();
        },
        executor);
  }

  /**
   * Captures PackageStats, adds directory stats when they are explicitly enabled, records the send
   * time and reports the result.
   */
  final bb<Void> captureStats() {
    // A disabled uploader stops the capture before any stats are read or the timestamp is written.
    if (!uploader.isEnabled()) {
      return (bb<Void>) aw.a;
    }
    PackageStats stats = PackageStatsUtil.getPackageStats(application);
    // A null capture is turned into an IllegalStateException passed to ao.a, and the send time
    // stays unrecorded.
    if (stats == null) {
      return ao.a(new IllegalStateException("PackageStats capture failed."));
    }
    TelemetryEvent.Builder output = (TelemetryEvent.Builder) TelemetryEvent.DEFAULT_INSTANCE.s();
    at packageMetric = toProto(stats);
    at.b mergeBuilder = (at.b) packageMetric.a(at.g_2.e, null);
    mergeBuilder.a(packageMetric);
    PackageMetric.Builder packageBuilder = (PackageMetric.Builder) mergeBuilder;
    ah<MetricConfig> configs = optionsProvider.a().getConfigs();
    // Directory stats are added only when the configs check passes and the config returned by b()
    // is EXPLICITLY_ENABLED; a config left in the DEFAULT state adds none.
    if (configs.a() && configs.b().isExplicitlyEnabled()) {
      MetricConfig dirStatsConfig = configs.b();
      if (packageBuilder.c_3) {
        packageBuilder.p();
        packageBuilder.c_3 = false;
      }
      ((PackageMetric) packageBuilder.b_4).dirStats_ = at.x();
      // Receives the config's limit, patterns and isEnabled flag, plus the enabledProvider value
      // read at capture time.
      packageBuilder.addAllDirStats(
          DirStats.getDirStats(
              application,
              dirStatsConfig.getLimit(),
              dirStatsConfig.getPatterns(),
              dirStatsConfig.isEnabled(),
              enabledProvider.a().booleanValue()));
    }
    if (output.c_3) {
      output.p();
      output.c_3 = false;
    }
    TelemetryEvent event = (TelemetryEvent) output.b_4;
    PackageMetric builtMetric = (PackageMetric) (at) packageBuilder.t();
    // Null check before the value is stored.
    builtMetric.getClass();
    event.packageMetric_ = builtMetric;
    // Sets bit 0x100 in bitField0_ together with the packageMetric_ write, in the same
    // one-bit-per-field pattern toProto uses with 1 through 0x80.
    event.bitField0_ |= 0x100;
    // The send time is recorded before report() is called, so sentRecently skips the next twelve
    // hours even if the upload then fails.
    preferences.recordTimestamp("primes.packageMetric.lastSendTime");
    return uploader.report(
        MetricData.newBuilder().setEvent((TelemetryEvent) (at) output.t()).build());
  }

  /**
   * Copies the eight PackageStats sizes into a new PackageMetric with one bit per field: cacheSize
   * 1, codeSize 2, dataSize 4, externalCacheSize 8, externalCodeSize 0x10, externalDataSize 0x20,
   * externalMediaSize 0x40 and externalObbSize 0x80, so a filled message has bitField0_ equal to
   * 0xFF.
   */
  private static PackageMetric toProto(PackageStats stats) {
    ak.a(stats);
    PackageMetric.Builder builder = (PackageMetric.Builder) PackageMetric.DEFAULT_INSTANCE.s();
    long cacheSize = stats.cacheSize;
    // The same check comes before every field write below: when c_3 is set, p() runs and c_3 is
    // cleared before b_4 is cast and written.
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    PackageMetric metric = (PackageMetric) builder.b_4;
    metric.bitField0_ |= 1;
    metric.cacheSize_ = cacheSize;
    long codeSize = stats.codeSize;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    PackageMetric metric1 = (PackageMetric) builder.b_4;
    metric1.bitField0_ |= 2;
    metric1.codeSize_ = codeSize;
    long dataSize = stats.dataSize;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    PackageMetric metric2 = (PackageMetric) builder.b_4;
    metric2.bitField0_ |= 4;
    metric2.dataSize_ = dataSize;
    long externalCacheSize = stats.externalCacheSize;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    PackageMetric metric3 = (PackageMetric) builder.b_4;
    metric3.bitField0_ |= 8;
    metric3.externalCacheSize_ = externalCacheSize;
    long externalCodeSize = stats.externalCodeSize;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    PackageMetric metric4 = (PackageMetric) builder.b_4;
    metric4.bitField0_ |= 0x10;
    metric4.externalCodeSize_ = externalCodeSize;
    long externalDataSize = stats.externalDataSize;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    PackageMetric metric5 = (PackageMetric) builder.b_4;
    metric5.bitField0_ |= 0x20;
    metric5.externalDataSize_ = externalDataSize;
    long externalMediaSize = stats.externalMediaSize;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    PackageMetric metric6 = (PackageMetric) builder.b_4;
    metric6.bitField0_ |= 0x40;
    metric6.externalMediaSize_ = externalMediaSize;
    long externalObbSize = stats.externalObbSize;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    PackageMetric metric7 = (PackageMetric) builder.b_4;
    metric7.bitField0_ |= 0x80;
    metric7.externalObbSize_ = externalObbSize;
    return (PackageMetric) (at) builder.t();
  }
}
