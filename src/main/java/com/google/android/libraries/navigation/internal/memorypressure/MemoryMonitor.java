/*
 * Watches heap use and platform memory signals, and calls trimToFraction on every registered
 * Trimmable cache. Two paths lead in. The ComponentCallbacks2 registered by the constructor maps
 * system trim levels to TrimLevel, and after startMonitoring each delivery to heapListener runs
 * shouldTrim, which compares used heap with the warn fraction. Both paths end in handleTrimLevel,
 * which picks the fraction and calls trimToFraction; the trimInProgress flag lets only one pass
 * run at a time. After a pass, the severity is logged and recordHeapStats measures on the executor
 * how much heap was freed. Fractions and the logging gate are read through suppliers built over
 * the injected hx and cj providers.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.aau.g_2;
import com.google.android.libraries.navigation.internal.routing2.cj;
import com.google.android.libraries.navigation.internal.routing2.hx;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.qj.b;
import com.google.android.libraries.navigation.internal.metrics2.ah;
import com.google.android.libraries.navigation.internal.metrics2.x;
import com.google.android.libraries.navigation.internal.snapshot.c;
import com.google.android.libraries.navigation.internal.snapshot.d;
import com.google.android.libraries.navigation.internal.eventbus2.bc;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;
import com.google.android.libraries.navigation.internal.zv.go;
import com.google.android.libraries.navigation.internal.zv.hh;

import java.util.Iterator;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class MemoryMonitor implements Trimmable {
    private static final com.google.android.libraries.navigation.internal.zx.b logger;
    /**
     * Maps each registered cache to the name used as the key suffix in logCacheStats;
     * trimToFraction walks its key set.
     */
    private final ConcurrentMap<Trimmable, bc> listeners;
    /**
     * Stays set for the length of one trim pass, so a second concurrent pass returns -1 instead of
     * trimming the caches again.
     */
    private final AtomicBoolean trimInProgress;
    /**
     * Elapsed-realtime millis at the end of the last finished pass; -1 means no pass has finished
     * yet and is reported as "never".
     */
    private long lastTrimTime;
    /**
     * Keeps registerHeapMetric from registering HeapStatsWriter more than once.
     */
    private boolean registered;
    /**
     * True while a recordHeapStats task is queued or running; further requests are dropped until
     * it clears.
     */
    private final AtomicBoolean pendingUpdate;
    private final ComponentCallbacks2 callbacks;
    private final c heapListener;
    private final Runtime runtime;
    private final d listenerRegistry;
    public final b eventLogger;
    private final Executor executor;
    /**
     * Cap for the fraction used on the system trim levels, read each time a callback arrives.
     */
    public final bt<Float> trimFraction;
    /**
     * Used-heap fraction above which shouldTrim trims; a negative value falls back to 0.5.
     */
    private final bt<Float> warnFraction;
    /**
     * Fraction handed to the THRESHOLD_REACHED trim.
     */
    private final bt<Float> criticalFraction;
    /**
     * Passed to ql.a.a to decide whether recordHeapStats logs anything.
     */
    private final bt<Integer> minLevel;

    static {
        logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ml/d");
    }

    public MemoryMonitor(Context context, d listenerRegistry, b eventLogger, a<hx> heap, a<cj> cacheRetention, Executor executor) {
        // Uses the process Runtime, so the heap figures are those of this VM.
        this(context, listenerRegistry, Runtime.getRuntime(), eventLogger, heap, cacheRetention, executor);
    }

    private MemoryMonitor(Context context, d listenerRegistry, Runtime runtime, b eventLogger, a<hx> heap, a<cj> cacheRetention, Executor executor) {
        this.trimInProgress = new AtomicBoolean(false);
        this.listeners = new go().a(hh.WEAK).f();
        this.lastTrimTime = -1;
        this.registered = false;
        this.pendingUpdate = new AtomicBoolean(false);
        // The levels match the ComponentCallbacks2.TRIM_MEMORY_* values.
        this.callbacks = new ComponentCallbacks2() {
            @Override
            public void onLowMemory() {
                // onLowMemory is treated as the highest level, 80, so it trims as COMPLETE.
                onTrimMemory(80);
            }

            @Override
            public void onTrimMemory(int level) {
                // Checks run from the highest level down and each level takes the first bucket it
                // reaches. So 70 is handled as MODERATE, and anything below 5 does nothing.
                if (level >= 80) {
                    handleTrimLevel(TrimLevel.COMPLETE, MemoryMonitor.this.trimFraction.a().floatValue());
                    return;
                }
                if (level >= 60) {
                    handleTrimLevel(TrimLevel.MODERATE, MemoryMonitor.this.trimFraction.a().floatValue());
                    return;
                }
                if (level >= 40) {
                    handleTrimLevel(TrimLevel.BACKGROUND, MemoryMonitor.this.trimFraction.a().floatValue());
                    return;
                }
                if (level >= 20) {
                    handleTrimLevel(TrimLevel.UI_HIDDEN, MemoryMonitor.this.trimFraction.a().floatValue());
                    return;
                }
                if (level >= 15) {
                    // The running levels pass -1, so handleTrimLevel keeps the level's scale, for
                    // example 0.0 for RUNNING_CRITICAL.
                    handleTrimLevel(TrimLevel.RUNNING_CRITICAL, -1.0f);
                    return;
                }
                if (level >= 10) {
                    handleTrimLevel(TrimLevel.RUNNING_LOW, -1.0f);
                    return;
                }
                if (level >= 5) {
                    handleTrimLevel(TrimLevel.RUNNING_MODERATE, -1.0f);
                }
            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {}
        };
        this.heapListener = new HeapListener(this);
        this.runtime = runtime;
        // 16777216 bytes is 16 MiB. A smaller heap is only reported through n_2.a, and
        // construction goes on.
        if (runtime.maxMemory() < 16777216L) {
            Runtime runtime2 = this.runtime;
            long maxMemory = runtime2.maxMemory();
            StringBuilder stringBuilder = new StringBuilder(74);
            stringBuilder.append("Device has lower than minimum required amount of RAM: ");
            stringBuilder.append(maxMemory);
            String stringBuilder2 = stringBuilder.toString();
            n_2.a(stringBuilder2, new IllegalStateException(stringBuilder2));
        }
        this.listenerRegistry = listenerRegistry;
        this.eventLogger = eventLogger;
        this.executor = executor;
        // Each supplier reads its provider only when its a() runs, not here.
        this.trimFraction = bw.a(new MaxHeapSupplier(heap));
        this.warnFraction = bw.a(new WarnFractionSupplier(cacheRetention));
        this.criticalFraction = bw.a(new CriticalFractionSupplier(cacheRetention));
        this.minLevel = bw.a(new MinLevelSupplier(cacheRetention));
        // Registration happens in the constructor, so platform callbacks can arrive as soon as
        // construction ends, before startMonitoring.
        context.registerComponentCallbacks(this.callbacks);
    }

    private final void registerHeapMetric() {
        if (!this.registered) {
            this.eventLogger.a(x.d.DEVICE_MAX_HEAP_MEGABYTES, new HeapStatsWriter());
            this.registered = true;
        }
    }

    /**
     * Must run for heap checks to start. It hooks heapListener to the registry so that each
     * delivery calls shouldTrim; with a null registry, only the metric is registered.
     */
    public final void startMonitoring() {
        registerHeapMetric();
        aq.UI_THREAD.a(true);
        d snapshotHub = this.listenerRegistry;
        if (snapshotHub != null) {
            snapshotHub.a(this.heapListener);
        }
    }

    /**
     * Reverses startMonitoring's hook; the platform callbacks registered in the constructor stay
     * in place.
     */
    public final void stopMonitoring() {
        aq.UI_THREAD.a(true);
        d snapshotHub = this.listenerRegistry;
        if (snapshotHub != null) {
            snapshotHub.b(this.heapListener);
        }
    }

    /**
     * Example: 150 MB used of a 256 MB ceiling gives about 0.586.
     */
    private final float usedFraction() {
        return ((float) usedBytes()) / ((float) this.runtime.maxMemory());
    }

    /**
     * Heap that can still be used: the room left to grow up to maxMemory plus what is free now. A
     * 256 MB max, 200 MB total and 50 MB free give 106 MB.
     */
    private final long availableBytes() {
        return (this.runtime.maxMemory() - this.runtime.totalMemory()) + this.runtime.freeMemory();
    }

    /**
     * Heap in use: 200 MB total minus 50 MB free gives 150 MB.
     */
    private final long usedBytes() {
        return this.runtime.totalMemory() - this.runtime.freeMemory();
    }

    public final boolean shouldTrim() {
        availableBytes();
        usedBytes();
        // With a 0.5 warn fraction, 0.586 used is above it and triggers a THRESHOLD_REACHED trim;
        // a value equal to the threshold does not.
        boolean shouldTrim = usedFraction() > (this.warnFraction.a().floatValue() >= 0.0f ? this.warnFraction.a().floatValue() : 0.5f);
        if (shouldTrim) {
            handleTrimLevel(TrimLevel.THRESHOLD_REACHED, this.criticalFraction.a().floatValue());
        }
        // Passes the millis since the last finished pass, or "never", to op.b.a on every check,
        // whether or not it trimmed.
        com.google.android.libraries.navigation.internal.op.b.a("CacheManager.timeSinceTrim", this.lastTrimTime >= 0 ? Long.toString(SystemClock.elapsedRealtime() - this.lastTrimTime) : "never");
        return shouldTrim;
    }

    /**
     * Wraps the name with bc.a; adding the same cache again replaces its name.
     */
    public final void addCacheNamed(Trimmable listener, String name) {
        addCache(listener, bc.a(name));
    }

    public final void addCache(Trimmable listener, bc name) {
        this.listeners.put(listener, name);
    }

    public final void removeCache(Trimmable listener) {
        this.listeners.remove(listener);
    }

    /**
     * Skips caches without a name entry. The key is "CacheManager_" plus the name, and the builder
     * is sized for that 13-character prefix plus the name.
     */
    private final void logCacheStats(Trimmable listener) {
        bc name = this.listeners.get(listener);
        if (name != null) {
            String valueOf = String.valueOf(name);
            StringBuilder stringBuilder = new StringBuilder((valueOf.length() + 13));
            stringBuilder.append("CacheManager_");
            stringBuilder.append(valueOf);
            com.google.android.libraries.navigation.internal.op.b.a(stringBuilder.toString(), listener.describe());
        }
    }

    /**
     * Example: MODERATE with trimFraction 0.3 gives min(0.5, 0.3) = 0.3. THRESHOLD_REACHED with
     * criticalFraction 0.6 gives 0.6 even though its scale is 0.8, because reclaimAllowed is
     * false.
     */
    final void handleTrimLevel(TrimLevel trimLevel, float f) {
        // A negative fraction means the level's own scale is used.
        float f2 = trimLevel.scale;
        if (f >= 0.0f) {
            f2 = trimLevel.reclaimAllowed ? Math.min(f2, f) : f;
        }
        // Read before trimming so recordHeapStats can measure the drop against it.
        long usedBytes = usedBytes();
        // Severity and heap stats are logged only when this call ran the pass; -1 means another
        // pass was running.
        if (trimToFraction(f2) != -1) {
            this.eventLogger.a(ah.c, trimLevel.severity, 1);
            recordHeapStats(usedBytes, trimLevel);
        }
    }

    @Override
    public int trimToFraction(float f) {
        // A fraction of 1.0 returns 0 at once without touching the caches or lastTrimTime.
        if (f == 1.0f) {
            return 0;
        }
        if (this.trimInProgress.compareAndSet(false, true)) {
            try {
                this.eventLogger.a(ah.b_4, 1L);
            } catch (NullPointerException e) {
                e.getMessage();
            }
            Iterator<Trimmable> it = this.listeners.keySet().iterator();
            while (it.hasNext()) {
                Trimmable listener = it.next();
                // Each cache is trimmed and described while holding its own monitor, so code that
                // synchronizes on the cache does not interleave with the pass.
                synchronized (listener) {
                    listener.trimToFraction(f);
                    logCacheStats(listener);
                }
            }
            this.trimInProgress.set(false);
            this.lastTrimTime = SystemClock.elapsedRealtime();
            return 0;
        }
        return -1;
    }

    private final void recordHeapStats(long usedBytesBefore, TrimLevel level) {
        // Only one stats task is queued at a time; a trim that lands while one is pending adds no
        // second measurement.
        if (this.pendingUpdate.compareAndSet(false, true)) {
            this.executor.execute(() -> {
                    if (com.google.android.libraries.navigation.internal.ql.a.a(this.minLevel.a().intValue())) {
                        // Bytes freed since the trim began, negative if usage grew. For example,
                        // 200 MB before and 150 MB now gives 50 MB, logged as 25 percent under
                        // enterKey and as megabytes via g_2.b under exitKey.
                        long usedBytes = usedBytesBefore - this.usedBytes();
                        this.eventLogger.a(level.enterKey, Math.round((((float) usedBytes) / ((float) usedBytesBefore)) * 100.0f), 1);
                        this.eventLogger.a(level.exitKey, g_2.b(usedBytes / 1048576L), 1);
                    }
                    this.pendingUpdate.set(false);
            });
        }
    }

    @Override
    public final String describe() {
        return null;
    }

    /**
     * Gives each trigger a default fraction (scale), a severity number logged via ah.c, and the
     * two keys recordHeapStats logs to. reclaimAllowed says whether a supplied fraction may only
     * lower the scale (true) or replaces it (false).
     */
    enum TrimLevel {
        /**
         * COMPLETE has scale 0.0 with reclaimAllowed, so the min keeps it at 0.0 for any
         * nonnegative supplied fraction.
         */
        COMPLETE(0.0f, 0, ah.d, ah.e, true),
        MODERATE(0.5f, 1, ah.f, ah.g, true),
        /**
         * If the supplied fraction is negative, the 1.0 scale reaches trimToFraction's early
         * return and nothing is trimmed.
         */
        BACKGROUND(1.0f, 2, ah.h, ah.i, true),
        UI_HIDDEN(1.0f, 3, ah.j, ah.k, true),
        RUNNING_CRITICAL(0.0f, 4, ah.l, ah.m, false),
        RUNNING_LOW(0.5f, 5, ah.n, ah.o, false),
        RUNNING_MODERATE(0.7f, 6, ah.p, ah.q, false),
        THRESHOLD_REACHED(0.8f, 7, ah.r, ah.s, false);

        public final float scale;
        public final int severity;
        public final x.f_2 enterKey;
        public final x.f_2 exitKey;
        public final boolean reclaimAllowed;

        TrimLevel(float scale, int severity, x.f_2 enterKey, x.f_2 exitKey, boolean reclaimAllowed) {
            this.scale = scale;
            this.severity = severity;
            this.enterKey = enterKey;
            this.exitKey = exitKey;
            this.reclaimAllowed = reclaimAllowed;
        }
    }
}
