package com.brarilio.driverapp.banner;

import android.content.Context;

import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.util.NotificationHelper;

import k.a.a;

public final class ApiClientFactory implements a {
    private final a<Context> contextProvider;
    /**
     * sessionProvider supplies the NotificationHelper and storeProvider the DeliveryChatManager,
     * matching the constructor's argument order.
     */
    private final a<NotificationHelper> sessionProvider;
    private final a<DeliveryChatManager> storeProvider;

    public ApiClientFactory(a<Context> contextProvider, a<NotificationHelper> sessionProvider, a<DeliveryChatManager> storeProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
    }

    public static ApiClientFactory create(a<Context> contextProvider, a<NotificationHelper> sessionProvider, a<DeliveryChatManager> storeProvider) {
        return new ApiClientFactory(contextProvider, sessionProvider, storeProvider);
    }

    public static ApiClient provideInstance(Context context, NotificationHelper notificationHelper, DeliveryChatManager deliveryChatManager) {
        return new ApiClient(context, notificationHelper, deliveryChatManager);
    }

    @Override
    public ApiClient get() {
        // Each get() resolves all three providers and builds a new ApiClient. Nothing is cached
        // here.
        return provideInstance(this.contextProvider.get(), this.sessionProvider.get(), this.storeProvider.get());
    }
}
