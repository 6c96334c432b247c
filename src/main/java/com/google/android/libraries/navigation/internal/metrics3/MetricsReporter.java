/*
 * Turns a Metric into a TelemetryEvent and delivers it to snapshot listeners, subject to disposal
 * and sampling. report returns at once if the DisposableRegistry is disposed; otherwise it hands a
 * task and the executor to ao.a. The task checks SamplingConfig.shouldRecord and builds the event
 * with EventFactory. It then stamps sampling parameters, event name, platform info and client
 * metadata onto the event, notifies listeners through ListenerNotifier, and only then records the
 * event on the sampling gate.
 */
package com.google.android.libraries.navigation.internal.metrics3;

import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.aw;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.appstate.ExtensionProtos.PlatformInfo;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.ClientMetadata;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.SamplingParameters;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;
import com.google.android.libraries.navigation.internal.eventbus2.DisposableRegistry;
import com.google.android.libraries.navigation.internal.xp.MetricConfigurations;
import com.google.android.libraries.navigation.internal.sampling.SamplingConfig;
import com.google.android.libraries.navigation.internal.sampling.SamplingConfigBuilder;

import java.util.concurrent.Executor;

public final class MetricsReporter {

    private final Executor executor;

    /**
     * Built once in the constructor from the builder and two configuration providers; each report
     * task reads its sampling parameters and gate.
     */
    public final SamplingConfig samplingConfig;

    private final DisposableRegistry disposableRegistry;

    private final com.google.android.libraries.navigation.internal.agp.a<EventFactory> eventFactory;

    private final ListenerNotifier notifier;

    MetricsReporter(ListenerNotifier listenerNotifier, com.google.android.libraries.navigation.internal.agp.a<EventFactory> provider, DisposableRegistry disposableRegistry,
            SamplingConfigBuilder samplingConfigBuilder, Executor executor,
            com.google.android.libraries.navigation.internal.afr.a<? extends MetricConfigurations> provider2,
            com.google.android.libraries.navigation.internal.agp.a<SamplingParameters> provider3) {
        this.notifier = listenerNotifier;
        this.disposableRegistry = disposableRegistry;
        this.eventFactory = provider;
        this.executor = executor;
        this.samplingConfig = samplingConfigBuilder.create(provider2, provider3);
    }

    public final boolean isEnabled() {
        // True only while the registry is not disposed and the config reports isSampled; report
        // checks disposal but uses shouldRecord, not isSampled.
        return !this.disposableRegistry.disposed && this.samplingConfig.isSampled();
    }

    public final bb<Void> report(Metric metric) {
        // Disposal is checked once, when report is called, not inside the task; once disposed, a
        // new aw.b is returned without reading the metric.
        if (this.disposableRegistry.disposed) {
            return new aw.b<>();
        }
        return ao.a(() -> {
            // A skipped record returns before any event is built, so no listener is notified and
            // recordEvent is not called.
            if (!this.samplingConfig.shouldRecord()) {
                return;
            }
            // The factory is fetched from its provider for each report. The event it creates from
            // metric.metric() is passed to builder.a before any field below is set.
            at event = this.eventFactory.a().create(metric.metric());
            at.b builder = (at.b) event.a(at.g_2.e, null);
            builder.a(event);
            at.b eventBuilder = (TelemetryEvent.Builder) builder;
            SamplingParameters samplingParameters = this.samplingConfig.sampling.parameters;
            if (eventBuilder.c_3) {
                eventBuilder.p();
                eventBuilder.c_3 = false;
            }
            TelemetryEvent telemetryEvent = (TelemetryEvent) eventBuilder.b_4;
            // getClass throws NullPointerException when the config holds no sampling parameters,
            // which aborts the task.
            samplingParameters.getClass();
            telemetryEvent.samplingParameters = samplingParameters;
            // 33554432 is 1 << 25, the presence bit for samplingParameters.
            telemetryEvent.bitField |= 33554432;
            String eventName = metric.customEventName();
            // The flag picks the target field. False writes customEventName (bit 32768, which is 1
            // << 15); true writes eventName (bit 4).
            if (!metric.isEventNameConstant()) {
                if (eventName != null) {
                    if (eventBuilder.c_3) {
                        eventBuilder.p();
                        eventBuilder.c_3 = false;
                    }
                    TelemetryEvent message = (TelemetryEvent) eventBuilder.b_4;
                    eventName.getClass();
                    message.bitField |= 32768;
                    message.customEventName = eventName;
                } else {
                    if (eventBuilder.c_3) {
                        eventBuilder.p();
                        eventBuilder.c_3 = false;
                    }
                    TelemetryEvent message = (TelemetryEvent) eventBuilder.b_4;
                    message.bitField &= -32769;
                    message.customEventName = TelemetryEvent.DEFAULT_INSTANCE.customEventName;
                }
            } else if (eventName != null) {
                if (eventBuilder.c_3) {
                    eventBuilder.p();
                    eventBuilder.c_3 = false;
                }
                TelemetryEvent message = (TelemetryEvent) eventBuilder.b_4;
                eventName.getClass();
                message.bitField |= 4;
                message.eventName = eventName;
            } else {
                if (eventBuilder.c_3) {
                    eventBuilder.p();
                    eventBuilder.c_3 = false;
                }
                TelemetryEvent message = (TelemetryEvent) eventBuilder.b_4;
                message.bitField &= -5;
                message.eventName = TelemetryEvent.DEFAULT_INSTANCE.eventName;
            }
            PlatformInfo metricExtension = metric.metricExtension();
            if (metricExtension != null) {
                if (eventBuilder.c_3) {
                    eventBuilder.p();
                    eventBuilder.c_3 = false;
                }
                TelemetryEvent message = (TelemetryEvent) eventBuilder.b_4;
                metricExtension.getClass();
                message.platformInfo = metricExtension;
                // 8192 is 1 << 13, set with platformInfo; a null extension leaves whatever the
                // factory set.
                message.bitField |= 8192;
            }
            String accountableComponentName = metric.accountableComponentName();
            if (accountableComponentName != null) {
                // The name is wrapped in a new ClientMetadata as clientName with bit 1, then
                // attached under bit 524288, which is 1 << 19.
                at.b metadataBuilder = (ClientMetadata.Builder) ClientMetadata.DEFAULT_INSTANCE.s();
                if (metadataBuilder.c_3) {
                    metadataBuilder.p();
                    metadataBuilder.c_3 = false;
                }
                ClientMetadata clientMetadata = (ClientMetadata) metadataBuilder.b_4;
                accountableComponentName.getClass();
                clientMetadata.bitField |= 1;
                clientMetadata.clientName = accountableComponentName;
                if (eventBuilder.c_3) {
                    eventBuilder.p();
                    eventBuilder.c_3 = false;
                }
                TelemetryEvent message = (TelemetryEvent) eventBuilder.b_4;
                ClientMetadata builtMetadata = (ClientMetadata) metadataBuilder.t();
                builtMetadata.getClass();
                message.clientMetadata = builtMetadata;
                message.bitField |= 524288;
            }
            // Listeners get the built event first. If notifyListeners rethrows a listener's
            // RuntimeException, recordEvent below is skipped for this event.
            this.notifier.notifyListeners((TelemetryEvent) eventBuilder.t());
            this.samplingConfig.gate.recordEvent();
        }, this.executor);
    }
}
