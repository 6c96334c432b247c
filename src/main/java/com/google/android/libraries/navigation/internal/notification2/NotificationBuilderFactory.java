/*
 * Each get call constructs a fresh NotificationBuilder from the Application the provider supplies
 * at that moment, so separate calls never share a cached notification or a channel id.
 */
package com.google.android.libraries.navigation.internal.notification2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class NotificationBuilderFactory implements Factory {
    private final Provider<Application> applicationProvider;

    private NotificationBuilderFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static NotificationBuilderFactory create(Provider<Application> applicationProvider) {
        return new NotificationBuilderFactory(applicationProvider);
    }

    private NotificationBuilder provideNotificationBuilder() {
        return newNotificationBuilder(applicationProvider.get());
    }

    private static NotificationBuilder newNotificationBuilder(Application application) {
        return new NotificationBuilder(application);
    }

    /**
     * Returns Object, so callers cast the result to NotificationBuilder; create is the only way to
     * get a factory because the constructor is private.
     */
    @Override
    public final Object get() {
        return provideNotificationBuilder();
    }
}
