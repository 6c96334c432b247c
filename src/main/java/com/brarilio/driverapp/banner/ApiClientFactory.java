/*
 * Supplies ApiClient objects for dependency injection by pulling a Context, a NotificationHelper
 * and a DeliveryChatManager from three injected providers. The instance get() path and the static
 * provideInstance path build the client the same way, so callers that already hold the three
 * objects can skip the providers.
 */
package com.brarilio.driverapp.banner;

import android.content.Context;

import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.util.NotificationHelper;

import javax.inject.Provider;

public final class ApiClientFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<NotificationHelper> sessionProvider;
    private final Provider<DeliveryChatManager> storeProvider;

    public ApiClientFactory(Provider<Context> contextProvider, Provider<NotificationHelper> sessionProvider, Provider<DeliveryChatManager> storeProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
    }

    public static ApiClientFactory create(Provider<Context> contextProvider, Provider<NotificationHelper> sessionProvider, Provider<DeliveryChatManager> storeProvider) {
        return new ApiClientFactory(contextProvider, sessionProvider, storeProvider);
    }

    public static ApiClient provideInstance(Context context, NotificationHelper notificationHelper, DeliveryChatManager deliveryChatManager) {
        return new ApiClient(context, notificationHelper, deliveryChatManager);
    }

    @Override
    public ApiClient get() {
        // Nothing is cached: each call queries all three providers again and returns a new
        // ApiClient.
        return provideInstance(this.contextProvider.get(), this.sessionProvider.get(), this.storeProvider.get());
    }
}
