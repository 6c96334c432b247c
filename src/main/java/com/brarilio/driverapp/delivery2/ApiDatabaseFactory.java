/*
 * Supplies AnnouncementRepository objects two ways: get() resolves both Provider fields and builds
 * a new repository per call, while the static newInstance() builds one from values the caller
 * already holds.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.AnnouncementApi;
import com.brarilio.driverapp.core.database.DasherDatabase;
import javax.inject.Provider;

/**
 * Builds an AnnouncementRepository from an AnnouncementApi and a DasherDatabase, each taken from
 * its own Provider field.
 */
public final class ApiDatabaseFactory implements Provider {
    private final Provider<AnnouncementApi> announcementApiProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;

    public ApiDatabaseFactory(Provider<AnnouncementApi> provider, Provider<DasherDatabase> provider2) {
        this.announcementApiProvider = provider;
        this.dasherDatabaseProvider = provider2;
    }

    public static ApiDatabaseFactory create(Provider<AnnouncementApi> provider, Provider<DasherDatabase> provider2) {
        return new ApiDatabaseFactory(provider, provider2);
    }

    /**
     * Skips the Provider fields and passes both arguments straight to the constructor, so a null
     * reaches AnnouncementRepository as is.
     */
    public static AnnouncementRepository newInstance(AnnouncementApi api, DasherDatabase dasherDatabase) {
        return new AnnouncementRepository(api, dasherDatabase);
    }

    /**
     * The class implements the raw Provider type, so a caller holding a plain Provider reference
     * gets Object from get(); only a reference of this class type sees AnnouncementRepository.
     */
    @Override
    public AnnouncementRepository get() {
        // Java evaluates arguments left to right, so the API Provider is asked first; if it
        // throws, the database Provider is not called.
        return newInstance(this.announcementApiProvider.get(), this.dasherDatabaseProvider.get());
    }
}
