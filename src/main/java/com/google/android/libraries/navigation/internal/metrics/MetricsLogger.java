/*
 * Records metrics into one StoreHandle per FeatureType, created lazily by StoreManager; each
 * StatsHandle wraps an f_2. start and stop count ServiceComponent clients. The first start
 * subscribes the ExperimentsListener and may schedule periodic flushes, and removing the last
 * client undoes both and then flushes. Experiment ids combine LoggingConfig.eventList,
 * ExperimentList.ids and ExperimentIdSource ids into a cached flat list that is rebuilt when any
 * part changes. Flushing walks every FeatureType store and then the optional log store from
 * LifecycleCallbacks.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.bd;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.aax.bn;
import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.clientinfo.ClientProtos.ClientContext;
import com.google.android.libraries.navigation.internal.config.ConfigBundle;
import com.google.android.libraries.navigation.internal.connectivity.ExperimentList;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.experiments.ExperimentIdSource;
import com.google.android.libraries.navigation.internal.logging.LoggerSwitch;
import com.google.android.libraries.navigation.internal.metrics2.ExceptionalCounters;
import com.google.android.libraries.navigation.internal.metrics2.FlushReason;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.FeatureType;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.FlagMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.HistogramMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.Metric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.MetricTag;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.ServiceComponent;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes.TimerMetric;
import com.google.android.libraries.navigation.internal.qj.MetricRecorder;
import com.google.android.libraries.navigation.internal.qj.MetricSink;
import com.google.android.libraries.navigation.internal.qj.MetricUtils;
import com.google.android.libraries.navigation.internal.navproto.LoggingPayload;
import com.google.android.libraries.navigation.internal.clearcut.f_2;
import com.google.android.libraries.navigation.internal.clearcut.v;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.rq.ac;
import com.google.android.libraries.navigation.internal.rq.ad;
import com.google.android.libraries.navigation.internal.rq.w;
import com.google.android.libraries.navigation.internal.stats.StatsReporter;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class MetricsLogger implements MetricRecorder {
    private static final com.google.android.libraries.navigation.internal.zx.b LOG = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/qi/b");
    private final String[] storeNames;
    private final com.google.android.libraries.navigation.internal.agp.a<ExperimentList> clearcutProvider;
    public final ClientContext clientConfig;
    public final LifecycleCallbacks flushCallbacks;
    /**
     * Ids from LoggingConfig.eventList followed by ExperimentList.ids. Null until first computed,
     * and replaced on every ConfigBundle event; accessed under this object's lock.
     */
    public List<Integer> experimentIds;
    /**
     * experimentIds followed by previousConfigIds. Set to null whenever either part changes, so
     * computeExperimentIds rebuilds it.
     */
    public List<Integer> flatExperimentIds;
    /**
     * Set by the first start only when the configured period is positive; cleared when the last
     * client stops.
     */
    private bd<?> flushTask;
    private final com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> experimentsProvider;
    private final ExperimentIdSource configSource;
    private final StoreManager storeManager;
    private final bf scheduler;
    private final com.google.android.libraries.navigation.internal.afr.a<EventBus> eventBus;
    private final Application application;
    private final com.google.android.libraries.navigation.internal.rm.b defaultLogger;
    private final com.google.android.libraries.navigation.internal.rm.b alternateLogger;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<StatsReporter>> statsProvider;
    /**
     * Starts null, so the first computeExperimentIds call always treats the source ids as changed.
     */
    private List<Integer> previousConfigIds = null;
    /**
     * One instance, so the object subscribed in start is the same one unregistered in stop.
     */
    private final ExperimentsListener listener = new ExperimentsListener();
    /**
     * A component started twice appears twice, and stop removes only one occurrence per call.
     */
    private final List<ServiceComponent> registeredClients = new ArrayList();

    MetricsLogger(Application application, com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> provider, com.google.android.libraries.navigation.internal.agp.a<ExperimentList> provider2, ExperimentIdSource experimentIdSource, bf scheduler, com.google.android.libraries.navigation.internal.afr.a<EventBus> provider3, LoggerSwitch loggerSwitch, String str, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<StatsReporter>> provider4, com.google.android.libraries.navigation.internal.rm.b clearcutLogger, com.google.android.libraries.navigation.internal.rm.b clearcutLogger2, LifecycleCallbacks lifecycleCallbacks, StoreManager storeManager) {
        this.application = application;
        this.defaultLogger = clearcutLogger;
        this.alternateLogger = clearcutLogger2;
        ClientContext clientContext = SdkMetricsInfo.defaultInfo;
        this.clientConfig = clientContext;
        this.flushCallbacks = lifecycleCallbacks;
        // The built provider checks loggerSwitch on every call, so the choice between the two
        // loggers is made each time a store is first created, not once here.
        this.storeManager = storeManager == null ? new StoreManager(() -> {
            if (loggerSwitch.useAlternate()) {
                return this.alternateLogger;
            }
            return this.defaultLogger;
        }, null, clientContext, clientContext.o(), str) : storeManager;
        this.experimentsProvider = provider;
        this.clearcutProvider = provider2;
        this.configSource = experimentIdSource;
        this.scheduler = scheduler;
        this.eventBus = provider3;
        this.storeNames = new String[]{str, "GMM_PRIMES", "LE", "GMM_REALTIME_COUNTERS"};
        this.statsProvider = provider4;
    }

    /**
     * Returns experimentIds followed by the current source ids, rebuilding only what changed. For
     * example, with experimentIds [1, 2] and getIds giving [7], the result is [1, 2, 7]. Calling
     * again with [7] returns the cached list, while [8] clears it and yields [1, 2, 8].
     */
    final synchronized List<Integer> computeExperimentIds() {
        List<Integer> list = this.configSource.getIds();
        if (!list.equals(this.previousConfigIds)) {
            this.flatExperimentIds = null;
            this.previousConfigIds = list;
        }
        if (this.experimentIds == null) {
            this.experimentIds = computeExperimentIdsFor(this.experimentsProvider.a(), this.clearcutProvider.a());
        }
        if (this.flatExperimentIds == null) {
            this.flatExperimentIds = mergeLists(this.experimentIds, this.previousConfigIds);
        }
        return this.flatExperimentIds;
    }

    /**
     * Each call builds a new SinkAdapter around the VECTOR_SERVING store's snapshot, whichever
     * feature the events belong to.
     */
    public final Callback newEventSink() {
        return new SinkAdapter(com.google.android.libraries.navigation.internal.zt.ak.a(this.storeManager.getHandle(FeatureType.VECTOR_SERVING).handle.getSnapshot()));
    }

    /**
     * getHandle creates any missing store, so this also creates and keys stores never used before
     * flushing them. The log store, when present, is handled last.
     */
    final void flushAll() {
        for (FeatureType featureType : FeatureType.values()) {
            flushHandle(this.storeManager.getHandle(featureType).handle);
        }
        f_2 logStore = this.flushCallbacks.getLogStore();
        if (logStore != null) {
            logStore.b();
        }
    }

    /**
     * Only removing the last registered client tears down. Unregistering and cancelling happen
     * under the lock, while onStop and flushAll run after it is released. Stopping an unknown
     * client, or one of several, changes nothing else.
     */
    @Override
    public void stop(ServiceComponent serviceComponent) {
        boolean lastClientRemoved;
        synchronized (this) {
            lastClientRemoved = this.registeredClients.remove(serviceComponent) && this.registeredClients.isEmpty();
            if (lastClientRemoved) {
                this.eventBus.a().unregister(this.listener);
                if (this.flushTask != null) {
                    this.flushTask.cancel(false);
                    this.flushTask = null;
                }
            }
        }
        if (lastClientRemoved) {
            this.flushCallbacks.onStop();
            flushAll();
        }
    }

    static List<Integer> computeExperimentIdsFor(LoggingConfig loggingConfig, ExperimentList experimentList) {
        return mergeLists(loggingConfig.eventList, experimentList.ids);
    }

    /**
     * Concatenates in order, keeps duplicates, skips null inputs, and always returns a new list,
     * which is empty when both inputs are null.
     */
    private static List<Integer> mergeLists(List<Integer> list, List<Integer> list2) {
        List<Integer> merged = new ArrayList<>();
        if (list != null) {
            merged.addAll(list);
        }
        if (list2 != null) {
            merged.addAll(list2);
        }
        return merged;
    }

    /**
     * Lets the metric build its reader from the StatsHandle of its featureType's store.
     */
    @Override
    public final <CounterT, MetricT extends Metric<CounterT>> CounterT read(MetricT metric) {
        return metric.create(this.storeManager.getHandle(metric.featureType).handle);
    }

    /**
     * Computes the new ids outside the lock and swaps them in under MetricsLogger's lock. It
     * always passes the payload to onConfigChanged, using DEFAULT_INSTANCE when there is none, but
     * flushes only when the ids changed.
     */
    final class ExperimentsListener {
        public final void onExperimentsChanged(ConfigBundle configBundle) {
            boolean changed;
            LoggingConfig loggingConfig = configBundle.logging;
            List<Integer> computeExperimentIdsFor = MetricsLogger.computeExperimentIdsFor(loggingConfig, configBundle.triggerExperimentId);
            synchronized (MetricsLogger.this) {
                if (!computeExperimentIdsFor.equals(MetricsLogger.this.experimentIds)) {
                    changed = true;
                    MetricsLogger.this.flatExperimentIds = null;
                } else {
                    changed = false;
                }
                MetricsLogger.this.experimentIds = computeExperimentIdsFor;
            }
            LifecycleCallbacks lifecycleCallbacks = MetricsLogger.this.flushCallbacks;
            LoggingPayload payload = loggingConfig.payload;
            if (payload == null) {
                payload = LoggingPayload.DEFAULT_INSTANCE;
            }
            lifecycleCallbacks.onConfigChanged(payload);
            if (changed) {
                // As in flushForTrigger, the flush-reason reader is reset with this reason's code
                // before flushAll runs.
                MetricsLogger.this.read(ExceptionalCounters.flushReason).reset(FlushReason.FLUSH_ON_EXPERIMENTS_CHANGED.code);
                MetricsLogger.this.flushAll();
            }
        }
    }

    /**
     * Applies the sink to the store of each feature type listed by the tag, in list order; an
     * empty list changes nothing.
     */
    @Override
    public final void setHandler(MetricTag metricTag, MetricSink metricSink) {
        dy<FeatureType> featureTypes = metricTag.featureTypes;
        int size = featureTypes.size();
        int i = 0;
        while (i < size) {
            FeatureType featureType = featureTypes.get(i);
            i++;
            this.storeManager.getHandle(featureType).applyChanges(metricSink);
        }
    }

    static final class SinkAdapter implements Callback {
        private final v sink;

        @Override
        public final void onEvent(EventHandle eventHandle) {
            this.sink.a(com.google.android.libraries.navigation.internal.zt.ak.a(eventHandle.event));
        }

        protected SinkAdapter(v sink) {
            this.sink = sink;
        }
    }

    /**
     * Holds one StoreHandle per FeatureType, all built from the same logger provider, base
     * ClientContext, key bytes and store name.
     */
    static final class StoreManager {
        private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.rm.b> clearcutProvider;
        private final ClientContext clientConfig;
        private final Map<FeatureType, StoreHandle> handles;
        private final byte[] storeKey;
        private final String storeName;

        StoreManager(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.rm.b> provider, Map<FeatureType, StoreHandle> map, ClientContext clientContext, byte[] storeKey, String storeName) {
            this.clearcutProvider = provider;
            this.handles = ia.a(FeatureType.class);
            this.clientConfig = clientContext;
            this.storeKey = storeKey;
            this.storeName = storeName;
        }

        /**
         * Synchronized so that concurrent first lookups of a FeatureType create a single
         * StoreHandle. A new handle wraps an f_2 built from the provider's current logger,
         * storeName and Integer.MAX_VALUE, and its constructor sends storeKey straight away.
         */
        final synchronized StoreHandle getHandle(FeatureType featureType) {
            StoreHandle storeHandle = this.handles.get(featureType);
            if (storeHandle == null) {
                storeHandle = new StoreHandle(new StatsHandle(new f_2(this.clearcutProvider.a(), this.storeName, Integer.MAX_VALUE)), this.clientConfig, this.storeKey);
                this.handles.put(featureType, storeHandle);
            }
            return storeHandle;
        }
    }

    /**
     * getLogStore may return null, and every caller then skips the log store. onFlush fires once
     * per store whose status equals ad.d in collectSnapshots.
     */
    interface LifecycleCallbacks {
        f_2 getLogStore();

        void onConfigChanged(LoggingPayload payload);

        void onFlush();

        void onRetry();

        void onStart();

        void onStop();
    }

    /**
     * The first client, seen as an empty list before adding, subscribes the listener. When
     * LoggingConfig.limit is positive it also schedules a PERIODIC_FLUSH, passing limit twice in
     * seconds; for example, limit 300 passes 300 and 300 seconds. onStart runs after the lock is
     * released.
     */
    @Override
    public void start(ServiceComponent serviceComponent) {
        boolean firstClient;
        synchronized (this) {
            firstClient = this.registeredClients.isEmpty();
            this.registeredClients.add(serviceComponent);
            if (firstClient) {
                ClientSubscriber.register(this.eventBus.a(), this.listener);
                long period = this.experimentsProvider.a().limit;
                if (period > 0L) {
                    this.flushTask = this.scheduler.b(() -> flushForTrigger(FlushReason.PERIODIC_FLUSH), period, period, TimeUnit.SECONDS);
                }
            }
        }
        if (firstClient) {
            this.flushCallbacks.onStart();
        }
    }

    /**
     * For each store, including the optional log store, b() yields a pending result. A callback
     * with a 2000 ms limit then calls onFlush on status ad.d and completes that store's br. All br
     * values are combined via ao.b, and FlushRunnable is attached to the result.
     */
    final bb<?> collectSnapshots(Executor executor) {
        // Keyed both by FeatureType and by the log store object itself.
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        for (FeatureType featureType : FeatureType.values()) {
            w pendingFlush = com.google.android.libraries.navigation.internal.zt.ak.a(this.storeManager.getHandle(featureType).handle.delegate).b();
            // Each br is put before its callback is registered, so a callback that runs at once
            // still finds its entry.
            concurrentHashMap.put(featureType, new br<>());
            pendingFlush.a((ac<ad>) status -> {
                if (ad.d.equals(status)) {
                    this.flushCallbacks.onFlush();
                }
                ((br) concurrentHashMap.get(featureType)).a(status);
            }, 2000L, TimeUnit.MILLISECONDS);
        }
        f_2 logStore = this.flushCallbacks.getLogStore();
        if (logStore != null) {
            concurrentHashMap.put(logStore, new br<>());
            logStore.b().a(status -> {
                if (ad.d.equals(status)) {
                    this.flushCallbacks.onFlush();
                }
                ((br) concurrentHashMap.get(logStore)).a(status);
            }, 2000L, TimeUnit.MILLISECONDS);
        }
        bb allFlushed = ao.b(concurrentHashMap.values()).a(bn.a, executor);
        LifecycleCallbacks lifecycleCallbacks = this.flushCallbacks;
        allFlushed.a(FlushRunnable.wrap(lifecycleCallbacks), executor);
        return allFlushed;
    }

    /**
     * Used by the periodic task: records the trigger's code through the flush-reason reader, then
     * flushes every store.
     */
    private final void flushForTrigger(FlushReason flushReason) {
        read(ExceptionalCounters.flushReason).reset(flushReason.code);
        flushAll();
    }

    private static void flushHandle(StatsHandle statsHandle) {
        f_2 logStore = com.google.android.libraries.navigation.internal.zt.ak.a(statsHandle.delegate);
        if (com.google.android.libraries.navigation.internal.zx.b.b.l()) {
            logStore.c().isEmpty();
        }
        logStore.b();
    }

    /**
     * Pairs a store's StatsHandle with the ClientContext last sent to it; the constructor sends
     * the given bytes at once.
     */
    public static final class StoreHandle {
        private ClientContext store;
        public final StatsHandle handle;

        public StoreHandle(StatsHandle statsHandle, ClientContext clientContext, byte[] bytes) {
            this.store = clientContext;
            this.handle = statsHandle;
            statsHandle.send(bytes);
        }

        /**
         * Copies the current ClientContext into a builder, lets the sink edit it, keeps the built
         * result and sends its o() bytes. Synchronized so that concurrent sinks each build on the
         * previous result rather than overwriting it.
         */
        final synchronized void applyChanges(MetricSink metricSink) {
            ClientContext clientContext = this.store;
            ClientContext.ClientContextBuilder builder = (ClientContext.ClientContextBuilder) ClientContext.DEFAULT_INSTANCE.a(clientContext);
            metricSink.accept(builder);
            ClientContext updated = this.store = (ClientContext) builder.t();
            this.handle.send(updated.o());
        }
    }

    /**
     * Each record overload hands this recorder, the metric and the values to MetricUtils.
     */
    @Override
    public final void record(FlagMetric flagMetric, boolean value) {
        MetricUtils.record(this, flagMetric, value);
    }

    @Override
    public final void record(CounterMetric counterMetric, long value) {
        MetricUtils.record(this, counterMetric, value);
    }

    @Override
    public final void record(HistogramMetric histogramMetric, int first, int second) {
        MetricUtils.record(this, histogramMetric, first, second);
    }

    @Override
    public final void record(TimerMetric timerMetric, long first, long second) {
        MetricUtils.record(this, timerMetric, first, second);
    }
}
