/*
 * Each get call builds a new ForegroundNotifier, taking the Application and the
 * NotificationBuilder from their providers at call time rather than when the factory is made.
 * Whether two notifiers share one builder depends only on what builderProvider returns. The
 * constructor is private, so factories come only from create.
 */
package com.google.android.libraries.navigation.internal.notification2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class ForegroundNotifierFactory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<NotificationBuilder> builderProvider;

    private ForegroundNotifierFactory(Provider<Application> applicationProvider, Provider<NotificationBuilder> builderProvider) {
        this.applicationProvider = applicationProvider;
        this.builderProvider = builderProvider;
    }

    public static ForegroundNotifierFactory create(Provider<Application> applicationProvider, Provider<NotificationBuilder> builderProvider) {
        return new ForegroundNotifierFactory(applicationProvider, builderProvider);
    }

    private ForegroundNotifier provideForegroundNotifier() {
        return newForegroundNotifier(applicationProvider.get(), builderProvider.get());
    }

    private static ForegroundNotifier newForegroundNotifier(Application application, NotificationBuilder builder) {
        return new ForegroundNotifier(application, builder);
    }

    /**
     * The return type is Object, so callers must cast the result to ForegroundNotifier.
     */
    @Override
    public final Object get() {
        return provideForegroundNotifier();
    }
}
