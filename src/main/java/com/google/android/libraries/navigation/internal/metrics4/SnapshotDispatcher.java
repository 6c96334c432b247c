/*
 * Turns a TelemetryEvent into a broadcast for MetricsReceiver. Dispatch happens only when the
 * event's crash report has its 0x1 bit set and there is at least one source and one transmitter.
 * In that case it collects a MetricSnapshot from every source, merges them, attaches the event,
 * and sends the bytes together with the transmitter class names within the app's own package.
 * Transmitters travel as class names, so the receiver rebuilds each one by reflection. The
 * broadcast is sent from the transform that runs after all source futures complete.
 */
package com.google.android.libraries.navigation.internal.metrics4;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.CrashReport;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;
import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.TransformFuture;
import com.google.android.libraries.navigation.internal.concurrent.Unit;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class SnapshotDispatcher implements SnapshotListener {
    private final Application application;

    private final Set<MetricsSource> sources;

    private final Set<Transmitter> transmitters;

    SnapshotDispatcher(Context context, Set<MetricsSource> sources, Set<Transmitter> transmitters) {
        // The context must be an Application, or this cast throws ClassCastException.
        this.application = (Application) context;
        this.sources = sources;
        this.transmitters = transmitters;
    }

    @Override
    public final void onSnapshot(TelemetryEvent snapshot) {
        CrashReport crashReport = snapshot.crashReport;
        // A null crash report is read through the default instance; only a set 0x1 bit lets
        // dispatch go ahead.
        if (((crashReport == null ? CrashReport.DEFAULT_INSTANCE : crashReport).bitField & 1) != 0
                && !this.sources.isEmpty() && !this.transmitters.isEmpty()) {
            ListBuilder builder = ImmutableList.builder();
            Iterator<MetricsSource> sourceIterator = this.sources.iterator();

            while (sourceIterator.hasNext()) {
                MetricsSource metricsSource = sourceIterator.next();
                builder.add(metricsSource.collect());
            }

            // The transform's own result is not used; its work is the broadcast it sends.
            Futures.ignoreResult(TransformFuture.create(Futures.allAsList((ImmutableList) builder.build()),
                    (Function<List, Void>) snapshots -> {
                ProtoMessage.Builder snapshotBuilder =
                        (MetricSnapshot.Builder) MetricSnapshot.DEFAULT_INSTANCE.createBuilder();
                Iterator it = snapshots.iterator();

                while (it.hasNext()) {
                    MetricSnapshot s = (MetricSnapshot) it.next();
                    // Null source results are skipped, and the rest are merged in set iteration
                    // order.
                    if (s != null) {
                        snapshotBuilder.mergeFrom(s);
                    }
                }

                // If the builder has already been built, its instance is copied first, so the
                // writes below don't alter a message that was built earlier.
                if (snapshotBuilder.isBuilt) {
                    snapshotBuilder.copyOnWriteInternal();
                    snapshotBuilder.isBuilt = false;
                }
                MetricSnapshot metricSnapshot = (MetricSnapshot) snapshotBuilder.instance;
                metricSnapshot.snapshot = snapshot;
                metricSnapshot.bitField |= 1;
                // Names fill the array in set iteration order; the loop's update clause stores
                // each name after it is read.
                String[] transmittersArray = new String[this.transmitters.size()];
                int index = 0;

                String name;
                for (Iterator<Transmitter> transmitterIterator = this.transmitters.iterator();
                        transmitterIterator.hasNext(); transmittersArray[index++] = name) {
                    Transmitter transmitter = transmitterIterator.next();
                    name = transmitter.getClass().getName();
                }

                Intent i = new Intent();
                // An explicit component and package keep the broadcast inside this application's
                // own package.
                i.setComponent(new ComponentName(this.application.getApplicationContext(), MetricsReceiver.class));
                i.setPackage(this.application.getApplicationContext().getPackageName());
                i.putExtra("Transmitters", transmittersArray);
                i.putExtra("MetricSnapshot", ((MetricSnapshot) snapshotBuilder.buildPartial()).toByteArray());
                this.application.sendBroadcast(i);
                return null;
            }, Unit.INSTANCE));
        }

    }
}
