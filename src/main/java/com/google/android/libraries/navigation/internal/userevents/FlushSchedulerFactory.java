/*
 * Creates a new FlushScheduler each time a() is called, fetching both stores, the executor and the
 * DataStore through a() at that moment. The LoggingConfig wrapper is passed on unchanged. The
 * PrefStore wrapper goes through afs.c.b first. The scheduler therefore receives wrappers for
 * those two rather than values. provide may also be called directly with ready values.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;

public final class FlushSchedulerFactory implements f_2 {
    /**
     * Becomes FlushScheduler's firstStore; lowStore becomes its secondStore.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<PriorityEventStore> highStore;
    private final com.google.android.libraries.navigation.internal.agp.a<PriorityEventStore> lowStore;
    private final com.google.android.libraries.navigation.internal.agp.a<bf> executor;
    private final com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> settings;
    private final com.google.android.libraries.navigation.internal.agp.a<PrefStore> flags;
    private final com.google.android.libraries.navigation.internal.agp.a<DataStore> accountManager;

    private FlushSchedulerFactory(com.google.android.libraries.navigation.internal.agp.a<PriorityEventStore> highStore,
            com.google.android.libraries.navigation.internal.agp.a<PriorityEventStore> lowStore,
            com.google.android.libraries.navigation.internal.agp.a<bf> executor,
            com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> settings,
            com.google.android.libraries.navigation.internal.agp.a<PrefStore> flags,
            com.google.android.libraries.navigation.internal.agp.a<DataStore> accountManager) {
        this.highStore = highStore;
        this.lowStore = lowStore;
        this.executor = executor;
        this.settings = settings;
        this.flags = flags;
        this.accountManager = accountManager;
    }

    /**
     * Static entry point; the private constructor leaves no other way to build one.
     */
    public static FlushSchedulerFactory newInstance(com.google.android.libraries.navigation.internal.agp.a<PriorityEventStore> highStore,
            com.google.android.libraries.navigation.internal.agp.a<PriorityEventStore> lowStore,
            com.google.android.libraries.navigation.internal.agp.a<bf> executor,
            com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> settings,
            com.google.android.libraries.navigation.internal.agp.a<PrefStore> flags,
            com.google.android.libraries.navigation.internal.agp.a<DataStore> accountManager) {
        return new FlushSchedulerFactory(highStore, lowStore, executor, settings, flags, accountManager);
    }

    private final FlushScheduler create() {
        // Argument order matters: highStore fills the first store slot and lowStore the second,
        // matching the scheduler constructor.
        return provide(this.highStore.a(), this.lowStore.a(), this.executor.a(), this.settings,
                com.google.android.libraries.navigation.internal.afs.c.b(this.flags), this.accountManager.a());
    }

    /**
     * Both stores arrive as Object and are cast to PriorityEventStore, so a value of another type
     * throws ClassCastException when the scheduler is built.
     */
    public static FlushScheduler provide(Object obj, Object obj2, bf executor,
            com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> provider,
            com.google.android.libraries.navigation.internal.afr.a<PrefStore> provider2, DataStore dataStore) {
        return new FlushScheduler((PriorityEventStore) obj, (PriorityEventStore) obj2, executor, provider, provider2, dataStore);
    }

    @Override
    public final Object a() {
        // No caching: each call builds a separate scheduler with its own timer futures.
        return create();
    }
}
