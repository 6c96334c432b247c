/*
 * Reports a startup trace as a metric. traceStartup runs on beaconScheduler and first checks that
 * reporting is enabled and that StartupState holds a start time. It then waits for the configured
 * timestamp and event providers, falling back to the empty ones when none is bound. Once both
 * futures succeed, addTimestamps adds counters to the caller's MetricsSnapshot builder, the
 * snapshot is wrapped in a TraceBatch inside a TelemetryEvent, and the result is sent through the
 * MetricsReporter with the events as its extension. The returned future completes when reporting
 * does, or at once with null when a check fails.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aax.AsyncCallable;
import com.google.android.libraries.navigation.internal.aax.DirectExecutor;
import com.google.android.libraries.navigation.internal.aax.Futures;
import com.google.android.libraries.navigation.internal.aax.ImmediateFuture;
import com.google.android.libraries.navigation.internal.aax.ListenableFuture;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.afr.Lazy;
import com.google.android.libraries.navigation.internal.appstate.Platform;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos;
import com.google.android.libraries.navigation.internal.appstate.TraceProto;
import com.google.android.libraries.navigation.internal.metrics.CheckInUiState;
import com.google.android.libraries.navigation.internal.metrics3.Metric;
import com.google.android.libraries.navigation.internal.metrics3.MetricBuilderBase;
import com.google.android.libraries.navigation.internal.metrics3.MetricsReporter;
import com.google.android.libraries.navigation.internal.zt.Optional;
import com.google.android.libraries.navigation.internal.zx.GoogleLogger;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

final class StartupTracer {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/xx/k");
    /**
     * The reporter is created once in the constructor and shared by every traceStartup call.
     */
    private final MetricsReporter clientTracer;
    /**
     * The configurations are read only inside the traced task, so resolving them is deferred until
     * the first trace.
     */
    private final Lazy<StartupConfigurationsBase> tracerProvider;
    private final bf beaconScheduler;

    StartupTracer(CheckInUiState clientFactory, bf beaconScheduler, Executor executor, Lazy<StartupConfigurationsBase> configurationsProvider, com.google.android.libraries.navigation.internal.agp.Provider<TelemetryProtos.SamplingConfig> metricTimeouts, Lazy<com.google.android.libraries.navigation.internal.transmit.CheckInUiState> clearcutLoggerProvider) {
        this.tracerProvider = configurationsProvider;
        this.beaconScheduler = beaconScheduler;
        // The executor, the lazy handle from clearcutLoggerProvider and the timeout provider all
        // reach the reporter unresolved.
        this.clientTracer = clientFactory.createReporter(executor, clearcutLoggerProvider, metricTimeouts);
    }

    /**
     * addTimestamps changes builder before it is built, so the snapshot's counters reflect this
     * call; metricName becomes the accountable component name.
     */
    final ListenableFuture<Void> traceStartup(TraceProto.MetricsSnapshot.Builder builder, String metricName) {
        return Futures.submitAsync(() -> {
            // Nothing is reported while recording is disabled or before the startup time is known.
            if (!this.clientTracer.isEnabled()) {
                return ImmediateFuture.NULL;
            }
            // A value of zero or less means the start time was never recorded. The check runs
            // inside the task, so it sees the value at execution time, not at submission time.
            if (StartupState.INSTANCE.startTimeMillis <= 0) {
                return ImmediateFuture.NULL;
            }
            StartupConfigurationsBase configurations = this.tracerProvider.get();
            // An absent custom provider falls back to the empty one, whose future is already
            // complete, so whenAllSucceed does not wait on it.
            ListenableFuture timestampsFuture = ((TimestampsProvider) configurations.getCustomTimestampProvider().or(EmptyTimestampsProvider.INSTANCE)).getTimestamps();
            ListenableFuture eventsFuture = ((EventsProvider) configurations.getMetricExtensionProvider().or(EmptyEventsProvider.INSTANCE)).getEvents();
            // whenAllSucceed runs the callback only after both futures succeed; if either one
            // fails, the returned future fails and nothing is reported. DirectExecutor runs the
            // callback without a thread hop.
            return Futures.whenAllSucceed(timestampsFuture, eventsFuture).callAsync((AsyncCallable<Object>) () -> {
                // This must run before builder.build() below, or the counters would be missing
                // from the snapshot.
                StartupTracer.addTimestamps(builder, timestampsFuture);
                MetricsReporter metricsReporter = this.clientTracer;
                MetricBuilderBase metricBuilder = Metric.builder();
                TelemetryProtos.TelemetryEvent.Builder telemetryEventBuilder = (TelemetryProtos.TelemetryEvent.Builder) TelemetryProtos.TelemetryEvent.DEFAULT_INSTANCE.createBuilder();
                TraceProto.TraceBatch.Builder traceBatchBuilder = (TraceProto.TraceBatch.Builder) TraceProto.TraceBatch.DEFAULT_INSTANCE.createBuilder();
                // The low 64 bits of a random UUID fill timestampMillis below.
                long leastSignificantBits = UUID.randomUUID().getLeastSignificantBits();
                // Protobuf-lite copy-on-write: if the builder has already produced a message, its
                // instance is copied before fields are written directly, so that earlier message
                // stays unchanged. The same guard comes before each direct write below.
                if (traceBatchBuilder.isBuilt) {
                    traceBatchBuilder.copyOnWriteInternal();
                    traceBatchBuilder.isBuilt = false;
                }
                TraceProto.TraceBatch traceBatch = (TraceProto.TraceBatch) traceBatchBuilder.instance;
                // Each direct field write is paired with a bit set in version: 1 here, 2 for
                // eventCount and 16 for stats.
                traceBatch.version |= 1;
                traceBatch.timestampMillis = leastSignificantBits;
                TraceProto.TraceBatch.TraceOrigin traceOrigin = TraceProto.TraceBatch.TraceOrigin.MINI_TRACE;
                if (traceBatchBuilder.isBuilt) {
                    traceBatchBuilder.copyOnWriteInternal();
                    traceBatchBuilder.isBuilt = false;
                }
                TraceProto.TraceBatch traceBatch2 = (TraceProto.TraceBatch) traceBatchBuilder.instance;
                // eventCount takes the number of the MINI_TRACE origin.
                traceBatch2.eventCount = traceOrigin.number;
                traceBatch2.version |= 2;
                if (traceBatchBuilder.isBuilt) {
                    traceBatchBuilder.copyOnWriteInternal();
                    traceBatchBuilder.isBuilt = false;
                }
                TraceProto.TraceBatch traceBatch3 = (TraceProto.TraceBatch) traceBatchBuilder.instance;
                TraceProto.MetricsSnapshot metricsSnapshot = (TraceProto.MetricsSnapshot) builder.build();
                // getClass() dereferences the built snapshot, so a null value fails here with a
                // NullPointerException before the assignment.
                metricsSnapshot.getClass();
                traceBatch3.stats = metricsSnapshot;
                traceBatch3.version |= 16;
                if (telemetryEventBuilder.isBuilt) {
                    telemetryEventBuilder.copyOnWriteInternal();
                    telemetryEventBuilder.isBuilt = false;
                }
                TelemetryProtos.TelemetryEvent telemetryEvent = (TelemetryProtos.TelemetryEvent) telemetryEventBuilder.instance;
                TraceProto.TraceBatch builtTraceBatch = (TraceProto.TraceBatch) traceBatchBuilder.build();
                builtTraceBatch.getClass();
                telemetryEvent.clientInfo = builtTraceBatch;
                // Bit 16384 of eventCode is set together with clientInfo.
                telemetryEvent.eventCode |= 16384;
                // The events future is already done, so getDone does not block; an absent Optional
                // becomes a null extension.
                return metricsReporter.report(metricBuilder.setMetric((TelemetryProtos.TelemetryEvent) telemetryEventBuilder.build()).setMetricExtension((Platform.PlatformInfo) ((Optional) Futures.getDone(eventsFuture)).orNull()).setAccountableComponentName(metricName).build());
            }, DirectExecutor.INSTANCE);
        }, this.beaconScheduler);
    }

    /**
     * Turns each timestamp entry into a counter relative to the snapshot's startMicros; a missing
     * map or a failed future leaves the builder unchanged. For example, startMicros 1000 and the
     * entry {3: 4500} give counter 3 a value of 3500.
     */
    private static void addTimestamps(TraceProto.MetricsSnapshot.Builder metricsBuilder, ListenableFuture<Optional<Map<Integer, Long>>> metricTimestamps) {
        Map<Integer, Long> map;
        try {
            map = Futures.getDone(metricTimestamps).orNull();
            if (map == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        // This is read from the builder's current instance, so any startMicros the caller set
        // before traceStartup is the value used.
        long startMicros = ((TraceProto.MetricsSnapshot) metricsBuilder.instance).startMicros;
        for (Map.Entry<Integer, Long> entry : map.entrySet()) {
            metricsBuilder.putCounters(entry.getKey().intValue(), entry.getValue().longValue() - startMicros);
        }
    }
}
