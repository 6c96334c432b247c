/*
 * Provides the DDChat returned by AppModule.provideChatManager. get() forwards to provideDdChat
 * each time, and a null result becomes a NullPointerException.
 */
package com.brarilio.driverapp;

import com.brarilio.android.ddchat.DDChat;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DdChatFactory implements Provider {
    private final AppModule component;

    public DdChatFactory(AppModule appComponent) {
        this.component = appComponent;
    }

    public static DdChatFactory create(AppModule appComponent) {
        return new DdChatFactory(appComponent);
    }

    /**
     * The method names differ (provideDdChat calls provideChatManager), but both yield the same
     * DDChat value.
     */
    public static DDChat provideDdChat(AppModule appComponent) {
        DDChat provideChatManager = appComponent.provideChatManager();
        Preconditions.checkNotNull(provideChatManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideChatManager;
    }

    @Override // javax.inject.Provider
    public DDChat get() {
        return provideDdChat(this.component);
    }
}
