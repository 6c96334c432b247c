/*
 * Builds ChimeStoreImpl instances for injection. Each call to a() reads the storage factory and
 * the executor from their providers at that moment and creates a new store, so separate calls
 * never share in-memory entries. The channel provider is not resolved at build time: it is passed
 * through c.b and handed to the store, which asks it for a value only inside notifyService.
 */
package com.google.android.libraries.navigation.internal.chime;

import com.google.android.libraries.navigation.internal.afs.c;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.storage.StorageFactory;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory class to initialize a ChimeStoreImpl */
public final class ChimeStoreFactory implements f_2 {
    private final a<StorageFactory> storeProvider;
    private final a<ah<com.google.android.libraries.navigation.internal.xj.a>> channelProvider;
    private final a<ExecutorRegistry> executorProvider;

    /**
     * Private so instances come only through create().
     */
    private ChimeStoreFactory(
            a<StorageFactory> storeProvider,
            a<ah<com.google.android.libraries.navigation.internal.xj.a>> channelProvider,
            a<ExecutorRegistry> executorProvider) {
        this.storeProvider = storeProvider;
        this.channelProvider = channelProvider;
        this.executorProvider = executorProvider;
    }

    public static ChimeStoreFactory create(
            a<StorageFactory> storeProvider,
            a<ah<com.google.android.libraries.navigation.internal.xj.a>> channelProvider,
            a<ExecutorRegistry> executorProvider) {
        return new ChimeStoreFactory(storeProvider, channelProvider, executorProvider);
    }

    private final ChimeStoreImpl buildStore() {
        return newStore(
                storeProvider.a(), c.b(channelProvider), executorProvider.a());
    }

    private static ChimeStoreImpl newStore(
            StorageFactory storeProvider,
            com.google.android.libraries.navigation.internal.afr.a<ah<com.google.android.libraries.navigation.internal.xj.a>> channelProvider,
            ExecutorRegistry executorProvider) {
        return new ChimeStoreImpl(storeProvider, channelProvider, executorProvider);
    }

    /**
     * Returns Object to satisfy f_2; every call gives a fresh ChimeStoreImpl.
     */
    @Override
    public final Object a() {
        return buildStore();
    }
}
