package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.AnnouncementApi;
import com.brarilio.driverapp.core.database.DasherDatabase;

/**
 * Builds an AnnouncementRepository from an AnnouncementApi and a DasherDatabase, each taken from
 * its own k.a.a field.
 */
public final class ApiDatabaseFactory implements k.a.a {
    private final k.a.a<AnnouncementApi> announcementApiProvider;
    private final k.a.a<DasherDatabase> dasherDatabaseProvider;

    public ApiDatabaseFactory(k.a.a<AnnouncementApi> provider, k.a.a<DasherDatabase> provider2) {
        this.announcementApiProvider = provider;
        this.dasherDatabaseProvider = provider2;
    }

    public static ApiDatabaseFactory create(k.a.a<AnnouncementApi> provider, k.a.a<DasherDatabase> provider2) {
        return new ApiDatabaseFactory(provider, provider2);
    }

    public static AnnouncementRepository newInstance(AnnouncementApi api, DasherDatabase dasherDatabase) {
        return new AnnouncementRepository(api, dasherDatabase);
    }

    /**
     * Each call makes a new repository. Both dependencies are fetched at call time, the API first.
     */
    @Override
    public AnnouncementRepository get() {
        return newInstance(this.announcementApiProvider.get(), this.dasherDatabaseProvider.get());
    }
}
