/*
 * Records memory telemetry whenever the app-state monitor reports a change, once the class is
 * enabled. initialize installs a callback on AppStateMonitor only when the enabled flag is true.
 * Each callback goes through trimForApp into trimAsync, which returns early once the
 * DisposableRegistry is disposed and otherwise queues the work on the bf executor. On that
 * executor the work checks the reporter, reads MemoryConfigurations, may force garbage collection
 * and resolve a metric extension, then chooses trimProcesses or trimProcess. Each path wraps an
 * AppStateChange from AppStateEventFactory in a TelemetryEvent and hands it to the
 * MetricsReporter, returning the reporter's future.
 */
package com.google.android.libraries.navigation.internal.memory;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.android.libraries.navigation.internal.aax.aa;
import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.aw;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.aax.p;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.appstate.AppStateProto;
import com.google.android.libraries.navigation.internal.appstate.AppStateProto.AppStateChange.AppState;
import com.google.android.libraries.navigation.internal.appstate.Platform.PlatformInfo;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.eventbus2.DisposableRegistry;
import com.google.android.libraries.navigation.internal.eventbus2.FutureCallbacks;
import com.google.android.libraries.navigation.internal.eventbus2.LogTag;
import com.google.android.libraries.navigation.internal.xo.SystemServices;
import com.google.android.libraries.navigation.internal.metrics3.Initializable;
import com.google.android.libraries.navigation.internal.metrics3.Metric;
import com.google.android.libraries.navigation.internal.metrics3.MetricsReporter;
import com.google.android.libraries.navigation.internal.metrics3.MetricsReporterFactory;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Records process memory metrics when the application state changes, either for every running
 * process of the application or for a single process, as the configuration decides.
 */
final class MemoryTrimmer extends BaseTrimmer implements Initializable {

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/xv/v");

  /**
   * Checked at the start of each trimAsync call; once its disposed flag is set, no new recording
   * work is queued.
   */
  private final DisposableRegistry disposableRegistry;
  private final AppStateMonitor appStateMonitor;
  /**
   * Executor that runs the recording tasks from trimAsync, separate from the background executor
   * handed to the reporter factory.
   */
  private final bf executor;
  private final Application application;
  /**
   * Read afresh inside every queued task, so a changed configuration applies from the next
   * recording on.
   */
  private final com.google.android.libraries.navigation.internal.afr.a<MemoryConfigurations>
      configurationsProvider;
  private final AppStateEventFactory eventFactory;
  private final MetricsReporter metricsReporter;
  /**
   * Fixed at construction; when false, initialize installs no callback and no recording starts
   * from this class.
   */
  private final boolean enabled;

  MemoryTrimmer(
      MetricsReporterFactory metricsReporterFactory, Clock clock,
      Context context, AppStateMonitor appStateMonitor, bf executor,
      com.google.android.libraries.navigation.internal.afr.a<MemoryConfigurations> memoryConfigurations,
      AppStateEventFactory eventFactory,
      DisposableRegistry disposableRegistry,
      com.google.android.libraries.navigation.internal.agp.a<TelemetryProtos.SamplingConfig>
          samplingConfigProvider,
      Executor backgroundExecutor, ah<Boolean> enabled) {
    new AtomicReference<>(DefaultMetrics.EMPTY);
    new ConcurrentHashMap<>();
    this.appStateMonitor = appStateMonitor;
    this.disposableRegistry = disposableRegistry;
    // The reporter runs on backgroundExecutor, not on the executor used for the recording tasks,
    // and shares the memory configuration provider with this class.
    this.metricsReporter =
        metricsReporterFactory.create(
            backgroundExecutor, memoryConfigurations, samplingConfigProvider);
    // The context must itself be an Application; any other Context makes this cast throw
    // ClassCastException.
    this.application = (Application) context;
    this.executor = executor;
    this.configurationsProvider = memoryConfigurations;
    this.eventFactory = eventFactory;
    // The flag is read once through a(Boolean.FALSE) and kept in a final field, so later changes
    // to its source are not seen.
    this.enabled = enabled.a(Boolean.FALSE).booleanValue();
  }

  private void installListener() {
    // Replaces any callback already set on the monitor; the future from trimForApp is passed to
    // FutureCallbacks.addCallback rather than awaited.
    appStateMonitor.callback = (appState, processName) ->
        FutureCallbacks.addCallback(trimForApp(null, appState, processName, null));
  }

  /** Records one metric for each running process of the application. */
  private bb<Void> trimProcesses(
      String contactPrefix, boolean sampled, AppState appState, String processName,
      PlatformInfo metricExtension, boolean forcedMinimum) {
    ActivityManager activityManager = SystemServices.getActivityManager(application);
    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
        activityManager.getRunningAppProcesses();
    // A null process list yields the aw.a result without recording anything.
    if (runningAppProcesses == null) {
      return (bb<Void>) aw.a;
    }
    List<bb<Void>> pendingTrimFutures =
        new ArrayList<>(runningAppProcesses.size());
    String packageName = application.getPackageName();
    // Up to Lollipop MR1, only processes whose name contains the package name are recorded.
    for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcesses) {
      // On later releases every returned entry is recorded; if all entries are skipped, the list
      // of futures stays empty.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
          && !procInfo.processName.contains(packageName)) {
        continue;
      }
      // A new builder is made for each process so each event carries its own pid and process name.
      at.b builder = (TelemetryEvent.Builder) TelemetryEvent.DEFAULT_INSTANCE.s();
      // This overload takes the running process's pid and name as well as the processName reported
      // with the state change.
      AppStateProto.AppStateChange appStateChange =
          eventFactory.create(
              appState, procInfo.pid,
              procInfo.processName, processName,
              forcedMinimum);
      // The c_3 check and p() must come before the direct writes to b_4 below, which change the
      // builder's instance in place.
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }
      TelemetryEvent instance = (TelemetryEvent) builder.b_4;
      // Throws NullPointerException if the factory returned null, before any field is set.
      appStateChange.getClass();
      instance.appStateChange_ = appStateChange;
      // Bit 0 of bitField0_ is set together with the field, so the two are always written as a
      // pair.
      instance.bitField0_ |= 1;
      TelemetryEvent event = (TelemetryEvent) (at) builder.t();
      pendingTrimFutures.add(
          metricsReporter.report(
              Metric.builder()
              .setEventName(contactPrefix)
              .setEventNameConstant(sampled)
              .setMetric(event)
              .setMetricExtension(metricExtension)
              .build()));
    }
    // The per-process futures are merged by ao.c and mapped through p.a(null) on aa.INSTANCE into
    // a single bb<Void>.
    return ao.c(pendingTrimFutures)
        .a(p.a(null), aa.INSTANCE);
  }

  @Override
  public void initialize() {
    // Must run for any recording to happen; with enabled false it does nothing.
    if (enabled) {
      installListener();
    }
  }

  private bb<Void> trimForApp(
      LogTag tag, AppState appState, String processName,
      PlatformInfo platformInfoExtension) {
    // The tag and platformInfoExtension arguments are not used; this path always passes a null
    // tag, sampleOnly true, a null extension and forcedMinimum false.
    return trimAsync(LogTag.toStringOrNull((LogTag) null), true,
        appState, processName, null, false);
  }

  /** Records a single metric. */
  private bb<Void> trimProcess(
      String contactPrefix, boolean sampleOnly,
      AppState appState, String processName,
      PlatformInfo metricExtension, boolean forcedMinimum) {
    // Same event assembly as in trimProcesses, but the create overload takes no pid, giving one
    // event for the whole call.
    at.b builder = (TelemetryEvent.Builder) TelemetryEvent.DEFAULT_INSTANCE.s();
    AppStateProto.AppStateChange appStateChange =
        eventFactory.create(
            appState, processName,
            forcedMinimum);
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    TelemetryEvent instance = (TelemetryEvent) builder.b_4;
    appStateChange.getClass();
    instance.appStateChange_ = appStateChange;
    instance.bitField0_ |= 1;
    TelemetryEvent event = (TelemetryEvent) (at) builder.t();
    return metricsReporter.report(
        Metric.builder()
        .setEventName(contactPrefix)
        .setEventNameConstant(sampleOnly)
        .setMetric( event)
        .setMetricExtension(metricExtension)
        .build());
  }

  private bb<Void> trimAsync(
      String contactPrefix, boolean sampleOnly,
      AppState appState, String processName,
      PlatformInfo metricExtension, boolean forcedMinimum) {
    // Once disposed, a new aw.b is returned and nothing is queued.
    if (disposableRegistry.disposed) {
      return new aw.b<>();
    }

    // The recording itself runs on the executor.
    return ao.a(() -> {
      PlatformInfo extension = metricExtension;
      // Checked on the executor when the task runs, so a reporter that is disabled after queueing
      // still makes the task skip its work.
      if (!metricsReporter.isEnabled()) {
        return aw.a;
      }

      MemoryConfigurations configurations = this.configurationsProvider.a();
      if (configurations.forceGcBeforeRecordMemory()) {
        // Forces a collection before memory is recorded.
        System.gc();
        // Running finalization between the two collections lets objects released by finalizers be
        // reclaimed by the second gc.
        System.runFinalization();
        System.gc();
      }

      // A caller-supplied extension is kept; the configured provider is consulted only when none
      // is given, which on the trimForApp path is every time.
      if (extension == null ) {
        MetricExtensionProvider extensionProvider =
            (MetricExtensionProvider) configurations.metricExtensionProvider().c();
        if (extensionProvider != null) {
          try {
            extension = extensionProvider.getExtension();
          } catch (RuntimeException e) {
            // The metric is recorded without an extension.
          }
        }
      }
      // Both branches receive the possibly resolved extension and pass false for forcedMinimum.
      if (configurations.recordMetricPerProcess()) {
        return trimProcesses(contactPrefix, sampleOnly, appState, processName,
            extension, false);
      } else {
        return trimProcess(contactPrefix, sampleOnly, appState, processName,
            extension, false);
      }

    }, executor);
  }
}
