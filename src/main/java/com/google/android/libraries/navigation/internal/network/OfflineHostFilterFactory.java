/*
 * Injection factory for OfflineHostFilter. Each get resolves the SessionRecorder provider and
 * builds a new filter through the static provide method. Code that already holds a recorder can
 * also call provide directly.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

public final class OfflineHostFilterFactory implements Factory {
    private final Provider<SessionRecorder> sessionRecorderProvider;

    private OfflineHostFilterFactory(Provider<SessionRecorder> sessionRecorderProvider) {
        this.sessionRecorderProvider = sessionRecorderProvider;
    }

    public static OfflineHostFilterFactory create(Provider<SessionRecorder> sessionRecorderProvider) {
        return new OfflineHostFilterFactory(sessionRecorderProvider);
    }

    private final OfflineHostFilter build() {
        return provide(this.sessionRecorderProvider.get());
    }

    /**
     * Public so that code holding a SessionRecorder can build a filter without going through a
     * provider.
     */
    public static OfflineHostFilter provide(SessionRecorder sessionRecorder) {
        return new OfflineHostFilter(sessionRecorder);
    }

    @Override
    public final Object get() {
        return build();
    }
}
