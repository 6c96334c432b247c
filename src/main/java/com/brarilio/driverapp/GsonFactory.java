/*
 * Provides a Gson instance from AppModule.createGson through javax.inject.Provider; each get()
 * calls createGson again.
 */
package com.brarilio.driverapp;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Provider {
    private final AppModule module;

    public GsonFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static GsonFactory create(AppModule appModule) {
        return new GsonFactory(appModule);
    }

    public static Gson provideGson(AppModule appModule) {
        Gson createGson = appModule.createGson();
        // Throws NullPointerException with this message when createGson returns null.
        Preconditions.checkNotNull(createGson, "Cannot return null from a non-@Nullable @Provides method");
        return createGson;
    }

    @Override // javax.inject.Provider
    public Gson get() {
        return provideGson(this.module);
    }
}
