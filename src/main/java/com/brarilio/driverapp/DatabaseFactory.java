/*
 * Provides the DasherDatabase from AppModule.provideDatabase as a javax.inject.Provider. This
 * class holds only the module, so each get() makes a new module call, and any reuse of one
 * database object is decided outside this class.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.core.database.DasherDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Provider {
    private final AppModule component;

    public DatabaseFactory(AppModule appComponent) {
        this.component = appComponent;
    }

    public static DatabaseFactory create(AppModule appComponent) {
        return new DatabaseFactory(appComponent);
    }

    public static DasherDatabase provideDatabase(AppModule appComponent) {
        DasherDatabase provideDatabase = appComponent.provideDatabase();
        // Null from the module raises NullPointerException here.
        Preconditions.checkNotNull(provideDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return provideDatabase;
    }

    @Override // javax.inject.Provider
    public DasherDatabase get() {
        return provideDatabase(this.component);
    }
}
