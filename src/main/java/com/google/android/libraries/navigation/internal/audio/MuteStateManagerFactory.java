/*
 * Supplies a new MuteStateManager on each get, built from the preference store and executor
 * resolved at that call. Because the manager reads its mute state from preferences when it is
 * built, each instance starts from whatever was last stored.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.inject.Supplier;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.provider.Provider;

import java.util.concurrent.Executor;

public final class MuteStateManagerFactory implements Supplier {
    private final Provider<PrefStore> settingsProvider;
    private final Provider<Executor> executorProvider;

    private MuteStateManagerFactory(Provider<PrefStore> settingsProvider, Provider<Executor> executorProvider) {
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    public static MuteStateManagerFactory create(Provider<PrefStore> settingsProvider, Provider<Executor> executorProvider) {
        return new MuteStateManagerFactory(settingsProvider, executorProvider);
    }

    /**
     * Both providers are resolved on every call, not once when the factory is created.
     */
    private final MuteStateManager provideMuteStateManager() {
        return newMuteStateManager(this.settingsProvider.get(), this.executorProvider.get());
    }

    private static MuteStateManager newMuteStateManager(PrefStore settings, Executor executor) {
        return new MuteStateManager(settings, executor);
    }

    /**
     * Returns the manager as Object to satisfy Supplier.
     */
    @Override
    public final Object get() {
        return this.provideMuteStateManager();
    }
}
