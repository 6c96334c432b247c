package com.brarilio.driverapp;

import com.brarilio.driverapp.core.database.DasherDatabase;

import k.a.a;

public final class DatabaseFactory implements a {
    private final AppComponent component;

    public DatabaseFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    public static DatabaseFactory create(AppComponent appComponent) {
        return new DatabaseFactory(appComponent);
    }

    public static DasherDatabase provideDatabase(AppComponent appComponent) {
        // No caching here: every get() asks the component again, so whether one DasherDatabase is
        // shared depends on provideDatabase alone.
        DasherDatabase provideDatabase = appComponent.provideDatabase();
        h.b.b.c(provideDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return provideDatabase;
    }

    @Override // k.a.a
    public DasherDatabase get() {
        return provideDatabase(this.component);
    }
}
