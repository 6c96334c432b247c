/*
 * Removes readable strings from a TelemetryEvent and leaves hashes in their place. scrub merges
 * the event into a new builder and passes it on. scrubAll runs scrubField on the top-level event
 * through SnapshotFieldAccessor, then scrubFields handles four nested parts in turn: the app
 * entry, thread names, memory sample names and trace events. Each nested step makes a builder for
 * its sub-message, edits it, and writes the partial build back into the event builder with that
 * part's presence bit set. Nested parts that are absent or empty are skipped.
 */
package com.google.android.libraries.navigation.internal.scrubbing;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.appstate.AppInfoProtos.AppEntry;
import com.google.android.libraries.navigation.internal.appstate.AppInfoProtos.AppInfo;
import com.google.android.libraries.navigation.internal.appstate.MemoryProtos.MemorySample;
import com.google.android.libraries.navigation.internal.appstate.MemoryProtos.MemoryStats;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.ProcessStats;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;
import com.google.android.libraries.navigation.internal.appstate.TraceProto.TraceBatch;
import com.google.android.libraries.navigation.internal.appstate.TraceProto.TraceEvent;
import com.google.android.libraries.navigation.internal.base.CharMatcher;
import com.google.android.libraries.navigation.internal.base.Splitter;
import com.google.android.libraries.navigation.internal.collect.Lists;
import com.google.android.libraries.navigation.internal.core.Message2;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.core.ProtoMessage.MethodToInvoke;
import com.google.android.libraries.navigation.internal.hashing.StringHash;

import java.util.List;

/**
 * Replaces string fields of telemetry events with hashes of their parts.
 */
public final class UrlScrubber {
    /**
     * Splits on '/' and drops empty pieces; for example, "/a//b/" yields "a" and "b".
     */
    private static final Splitter PATH_SPLITTER = Splitter.on(CharMatcher.is('/')).omitEmptyStrings();
    /**
     * Accessor for the top-level event: origin and eventName, with the hash stored in
     * timestampMillis.
     */
    private static final FieldAccessor<TelemetryEvent.Builder> URL_ACCESSOR =
            new SnapshotFieldAccessor();
    /**
     * Accessor for the app entry under appInfo; used only by scrubSource.
     */
    private static final FieldAccessor<AppEntry.Builder> ENTRY_ACCESSOR =
            new AppEntryFieldAccessor();
    /**
     * Accessor for each TraceEvent in clientInfo; used only by scrubEntries.
     */
    private static final FieldAccessor<TraceEvent.Builder> SEGMENT_ACCESSOR =
            new RouteFieldAccessor();

    public static TelemetryEvent scrub(TelemetryEvent telemetryEvent) {
        // Edits go to a builder merged from the input, and the result returned is that builder's
        // partial build.
        TelemetryEvent.Builder tBuilder =
                (TelemetryEvent.Builder) telemetryEvent
                        .dynamicMethod(MethodToInvoke.NEW_BUILDER, null);

        tBuilder.mergeFrom(telemetryEvent);
        scrubAll(tBuilder);
        return (TelemetryEvent) tBuilder.buildPartial();
    }

    /**
     * Runs in a fixed order: app entry, thread names, memory samples, trace events. Each step
     * writes only its own field of the event and that field's presence bit.
     */
    private static void scrubFields(TelemetryEvent.Builder telemetryEventBuilder) {
        scrubSource(telemetryEventBuilder);
        scrubSteps(telemetryEventBuilder);
        scrubLegs(telemetryEventBuilder);
        scrubEntries(telemetryEventBuilder);
    }

    private static void scrubSource(TelemetryEvent.Builder telemetryEventBuilder) {
        AppInfo currentAppInfo = ((TelemetryEvent) telemetryEventBuilder.instance).appInfo;
        // Nothing is done unless appInfo's 0x1 bit is set; a null appInfo is read through the
        // default instance.
        if (((currentAppInfo == null ? AppInfo.DEFAULT_INSTANCE : currentAppInfo).bitField & 1) == 0) {
            return;
        }

        AppEntry.Builder entryBuilder;
        {
            AppInfo appInfo = ((TelemetryEvent) telemetryEventBuilder.instance).appInfo;
            if (appInfo == null) {
                appInfo = AppInfo.DEFAULT_INSTANCE;
            }

            AppEntry entry = appInfo.entry;
            // A null entry is scrubbed as a builder of the default entry, so the write-back below
            // always stores a non-null entry.
            if (entry == null) {
                entry = AppEntry.DEFAULT_INSTANCE;
            }

            AppEntry.Builder builder =
                    (AppEntry.Builder)
                            entry.dynamicMethod(MethodToInvoke.NEW_BUILDER, null);
            builder.mergeFrom(entry);
            entryBuilder = builder;
        }

        // The entry builder is edited in place; the result is stored into a new AppInfo builder
        // next.
        scrubField(ENTRY_ACCESSOR, entryBuilder);

        AppInfo.Builder appInfoBuilder;
        {
            AppInfo appInfo = ((TelemetryEvent) telemetryEventBuilder.instance).appInfo;
            if (appInfo == null) {
                appInfo = AppInfo.DEFAULT_INSTANCE;
            }
            AppInfo.Builder builder =
                    (AppInfo.Builder)
                            appInfo.dynamicMethod(MethodToInvoke.NEW_BUILDER, null);
            builder.mergeFrom(appInfo);
            appInfoBuilder = builder;
        }
        if (appInfoBuilder.isBuilt) {
            appInfoBuilder.copyOnWriteInternal();
            appInfoBuilder.isBuilt = false;
        }
        AppInfo appInfoInstance = (AppInfo) appInfoBuilder.instance;
        // Writes the scrubbed entry back and keeps the 0x1 bit set, so the entry stays marked
        // present.
        appInfoInstance.entry = (AppEntry) entryBuilder.buildPartial();
        appInfoInstance.bitField = 1 | appInfoInstance.bitField;

        if (telemetryEventBuilder.isBuilt) {
            telemetryEventBuilder.copyOnWriteInternal();
            telemetryEventBuilder.isBuilt = false;
        }
        TelemetryEvent eventInstance = (TelemetryEvent) telemetryEventBuilder.instance;
        // 0x200 marks appInfo as present on the event. Each nested step sets its own bit the same
        // way: 0x100 for processStats, 0x20 for memoryStats and 0x4000 for clientInfo.
        eventInstance.appInfo = (AppInfo) appInfoBuilder.buildPartial();
        eventInstance.bitField |= 0x200;
    }

    private static void scrubSteps(TelemetryEvent.Builder telemetryEventBuilder) {
        ProcessStats currentStats = ((TelemetryEvent) telemetryEventBuilder.instance).processStats;
        // Skipped when there are no threads, including when processStats is unset.
        if ((currentStats == null ? ProcessStats.DEFAULT_INSTANCE : currentStats).threads.size() == 0) {
            return;
        }

        ProcessStats.Builder processStatsBuilder;
        {
            ProcessStats processStats = ((TelemetryEvent) telemetryEventBuilder.instance).processStats;
            if (processStats == null) {
                processStats = ProcessStats.DEFAULT_INSTANCE;
            }

            ProcessStats.Builder builder =
                    (ProcessStats.Builder)
                            processStats.dynamicMethod(MethodToInvoke.NEW_BUILDER, null);
            builder.mergeFrom(processStats);
            processStatsBuilder = builder;
        }

        // The size is read again from the builder's instance on each pass; setThreads replaces the
        // element at index i.
        for (int i = 0; i < ((ProcessStats) processStatsBuilder.instance).threads.size(); ++i) {
            ProcessStats.ThreadInfo.Builder threadBuilder;
            {
                ProtoMessage thread = processStatsBuilder.getThreads(i);
                ProcessStats.ThreadInfo.Builder builder =
                        (ProcessStats.ThreadInfo.Builder)
                                thread.dynamicMethod(MethodToInvoke.NEW_BUILDER, null);
                builder.mergeFrom(thread);
                threadBuilder = builder;
            }

            // Only a non-empty name is hashed: cpuTimes is emptied and refilled with one hash per
            // '/'-separated part, so "main/render" gives two values. An empty name leaves cpuTimes
            // as it was.
            if (!TextUtils.isEmpty(((ProcessStats.ThreadInfo) threadBuilder.instance).name)) {
                if (threadBuilder.isBuilt) {
                    threadBuilder.copyOnWriteInternal();
                    threadBuilder.isBuilt = false;
                }
                ((ProcessStats.ThreadInfo) threadBuilder.instance).cpuTimes = ProtoMessage.emptyProtobufList();
                threadBuilder.addAllCpuTimes(toLongs(((ProcessStats.ThreadInfo) threadBuilder.instance).name));
            }

            // The check is repeated because the branch above may not have run, and the builder
            // must own its instance before the name is cleared.
            if (threadBuilder.isBuilt) {
                threadBuilder.copyOnWriteInternal();
                threadBuilder.isBuilt = false;
            }
            ProcessStats.ThreadInfo threadInstance = (ProcessStats.ThreadInfo) threadBuilder.instance;
            // Clearing the 0x1 bit and restoring the default name removes the readable thread
            // name, whichever way the branch above went.
            threadInstance.bitField &= ~1;
            threadInstance.name = ProcessStats.ThreadInfo.DEFAULT_INSTANCE.name;
            // Stores the edited thread back at the same index in the stats builder.
            processStatsBuilder.setThreads(i, threadBuilder);
        }

        if (telemetryEventBuilder.isBuilt) {
            telemetryEventBuilder.copyOnWriteInternal();
            telemetryEventBuilder.isBuilt = false;
        }
        TelemetryEvent eventInstance = (TelemetryEvent) telemetryEventBuilder.instance;
        eventInstance.processStats = (ProcessStats) processStatsBuilder.buildPartial();
        eventInstance.bitField |= 0x100;
    }

    private static void scrubLegs(TelemetryEvent.Builder telemetryEventBuilder) {
        MemoryStats currentStats = ((TelemetryEvent) telemetryEventBuilder.instance).memoryStats;
        // Skipped when memoryStats has no samples or is unset.
        if ((currentStats == null ? MemoryStats.DEFAULT_INSTANCE : currentStats).samples.size() == 0) {
            return;
        }

        MemoryStats.Builder memoryStatsBuilder;
        {
            MemoryStats memoryStats = ((TelemetryEvent) telemetryEventBuilder.instance).memoryStats;
            if (memoryStats == null) {
                memoryStats = MemoryStats.DEFAULT_INSTANCE;
            }

            MemoryStats.Builder builder =
                    (MemoryStats.Builder)
                            memoryStats.dynamicMethod(MethodToInvoke.NEW_BUILDER, null);
            builder.mergeFrom(memoryStats);
            memoryStatsBuilder = builder;
        }

        for (int i = 0; i < ((MemoryStats) memoryStatsBuilder.instance).samples.size(); ++i) {
            MemorySample.Builder sampleBuilder;
            {
                ProtoMessage sample = memoryStatsBuilder.getSamples(i);
                MemorySample.Builder builder =
                        (MemorySample.Builder)
                                sample.dynamicMethod(MethodToInvoke.NEW_BUILDER, null);
                builder.mergeFrom(sample);
                sampleBuilder = builder;
            }

            // Same rule as for threads: a non-empty sample name becomes nameHashes, one hash per
            // '/'-separated part, replacing any earlier hashes; "/x/y/" yields two.
            if (!TextUtils.isEmpty(((MemorySample) sampleBuilder.instance).name)) {
                if (sampleBuilder.isBuilt) {
                    sampleBuilder.copyOnWriteInternal();
                    sampleBuilder.isBuilt = false;
                }
                ((MemorySample) sampleBuilder.instance).nameHashes = ProtoMessage.emptyProtobufList();
                sampleBuilder.addAllNameHashes(toLongs(((MemorySample) sampleBuilder.instance).name));
            }

            if (sampleBuilder.isBuilt) {
                sampleBuilder.copyOnWriteInternal();
                sampleBuilder.isBuilt = false;
            }
            MemorySample sampleInstance = (MemorySample) sampleBuilder.instance;
            // 0x40000 is the sample name's presence bit; it is cleared together with the name for
            // every sample.
            sampleInstance.bitField &= ~0x40000;
            sampleInstance.name = MemorySample.DEFAULT_INSTANCE.name;
            memoryStatsBuilder.setSamples(i, sampleBuilder);
        }

        if (telemetryEventBuilder.isBuilt) {
            telemetryEventBuilder.copyOnWriteInternal();
            telemetryEventBuilder.isBuilt = false;
        }
        TelemetryEvent eventInstance = (TelemetryEvent) telemetryEventBuilder.instance;
        eventInstance.memoryStats = (MemoryStats) memoryStatsBuilder.buildPartial();
        eventInstance.bitField |= 0x20;
    }

    private static void scrubEntries(TelemetryEvent.Builder telemetryEventBuilder) {
        TraceBatch currentBatch = ((TelemetryEvent) telemetryEventBuilder.instance).clientInfo;
        // Skipped when clientInfo holds no events or is unset.
        if ((currentBatch == null ? TraceBatch.DEFAULT_INSTANCE : currentBatch).events.size() == 0) {
            return;
        }

        TraceBatch.Builder traceBatch;
        {
            TraceBatch batch = ((TelemetryEvent) telemetryEventBuilder.instance).clientInfo;
            if (batch == null) {
                batch = TraceBatch.DEFAULT_INSTANCE;
            }

            TraceBatch.Builder builder =
                    (TraceBatch.Builder)
                            batch.dynamicMethod(MethodToInvoke.NEW_BUILDER, null);
            builder.mergeFrom(batch);
            traceBatch = builder;
        }

        for (int i = 0; i < ((TraceBatch) traceBatch.instance).events.size(); ++i) {
            TraceEvent.Builder traceEventBuilder;
            {
                ProtoMessage traceEvent = traceBatch.getEvents(i);
                TraceEvent.Builder builder =
                        (TraceEvent.Builder)
                                traceEvent.dynamicMethod(MethodToInvoke.NEW_BUILDER, null);
                builder.mergeFrom(traceEvent);
                traceEventBuilder = builder;
            }

            // Through RouteFieldAccessor, an event with an empty name and a non-empty category
            // gets hash(category) in timestampNanos, and any other event has timestampNanos
            // cleared. In both cases its category is cleared, so the earlier timestampNanos value
            // is not kept.
            scrubField(SEGMENT_ACCESSOR, traceEventBuilder);
            traceBatch.setEvents(i, traceEventBuilder);
        }

        if (telemetryEventBuilder.isBuilt) {
            telemetryEventBuilder.copyOnWriteInternal();
            telemetryEventBuilder.isBuilt = false;
        }
        TelemetryEvent eventInstance = (TelemetryEvent) telemetryEventBuilder.instance;
        eventInstance.clientInfo = (TraceBatch) traceBatch.buildPartial();
        eventInstance.bitField |= 0x4000;
    }

    private static void scrubAll(TelemetryEvent.Builder telemetryEventBuilder) {
        // The top-level origin and eventName are handled first, then the four nested parts.
        scrubField(URL_ACCESSOR, telemetryEventBuilder);
        scrubFields(telemetryEventBuilder);
    }

    /**
     * Origin and label are both read before any write, because setLabel clears the label; reading
     * them after it would always take the else branch.
     */
    private static <T extends Message2.Builder> void scrubField(FieldAccessor<T> urlField, T builder) {
        String origin = urlField.getOrigin(builder);
        String label = urlField.getLabel(builder);
        // Hashes only when the origin is empty and the label is not. For example, origin "" with
        // label "x" stores hash("x"), while any non-empty origin clears the timestamp field
        // instead.
        if (TextUtils.isEmpty(origin) && !TextUtils.isEmpty(label)) {
            urlField.setTimestamp(builder, StringHash.hash(label));
        } else {
            urlField.setTimestamp(builder, (Long) null);
        }

        // Runs last, so the label has already been hashed; null asks the accessor to clear it.
        urlField.setLabel(builder, (String) null);
    }

    private static List<Long> toLongs(String str) {
        // Maps each non-empty '/'-separated part to StringHash.hash, in order; both callers pass
        // only non-empty strings.
        return Lists.transform(PATH_SPLITTER.split(str), StringHash::hash);
    }
}
