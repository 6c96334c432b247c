/*
 * Creates a new EventUploader each time a() is called. Five of the six held values have a() called
 * on them at that moment. The LoggingConfig wrapper is passed on as is. provide can also be called
 * directly with ready values. Nothing is cached, so two a() calls yield two separate uploaders.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.storage.StorageService;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

public final class EventUploaderFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<DataStore> accountManager;
    private final com.google.android.libraries.navigation.internal.agp.a<StorageService> storage;
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> executor;
    private final com.google.android.libraries.navigation.internal.agp.a<UserEventStore> userEventStore;
    private final com.google.android.libraries.navigation.internal.agp.a<Clock> clock;
    /**
     * Kept as the wrapper, not its value, because provide passes it on unchanged to EventUploader.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> settings;

    private EventUploaderFactory(com.google.android.libraries.navigation.internal.agp.a<DataStore> accountManager,
            com.google.android.libraries.navigation.internal.agp.a<StorageService> storage,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executor,
            com.google.android.libraries.navigation.internal.agp.a<UserEventStore> userEventStore,
            com.google.android.libraries.navigation.internal.agp.a<Clock> clock,
            com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> settings) {
        this.accountManager = accountManager;
        this.storage = storage;
        this.executor = executor;
        this.userEventStore = userEventStore;
        this.clock = clock;
        this.settings = settings;
    }

    /**
     * Static entry point; the constructor is private, so instances come only from here.
     */
    public static EventUploaderFactory newInstance(com.google.android.libraries.navigation.internal.agp.a<DataStore> accountManager,
            com.google.android.libraries.navigation.internal.agp.a<StorageService> storage,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executor,
            com.google.android.libraries.navigation.internal.agp.a<UserEventStore> userEventStore,
            com.google.android.libraries.navigation.internal.agp.a<Clock> clock,
            com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> settings) {
        return new EventUploaderFactory(accountManager, storage, executor, userEventStore, clock, settings);
    }

    /**
     * Called only from a(); each call reads the held wrappers afresh.
     */
    private final EventUploader create() {
        // The userEventStore value travels through provide's Object parameter and is cast back
        // there.
        return provide(accountManager.a(), storage.a(), executor.a(), userEventStore.a(), clock.a(), settings);
    }

    /**
     * userEventStore is typed Object and cast to UserEventStore, so a value of any other type
     * throws ClassCastException here instead of failing to compile at the call site.
     */
    public static EventUploader provide(DataStore accountManager, StorageService storage, Executor executor, Object userEventStore, Clock clock,
            com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> settings) {
        return new EventUploader(accountManager, storage, executor, (UserEventStore)userEventStore, clock, settings);
    }

    @Override
    public final Object a() {
        return create();
    }
}
