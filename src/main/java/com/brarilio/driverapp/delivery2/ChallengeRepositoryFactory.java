package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.ChallengeApi;
import com.brarilio.driverapp.core.database.DasherDatabase;

/**
 * Builds a ChallengeRepository from a ChallengeApi and a DasherDatabase.
 */
public final class ChallengeRepositoryFactory implements k.a.a {
    private final k.a.a<ChallengeApi> challengeApiProvider;
    private final k.a.a<DasherDatabase> dasherDatabaseProvider;

    /**
     * Keeps both k.a.a references without checking them, so a null one throws NullPointerException
     * only when get() runs.
     */
    public ChallengeRepositoryFactory(k.a.a<ChallengeApi> provider, k.a.a<DasherDatabase> provider2) {
        this.challengeApiProvider = provider;
        this.dasherDatabaseProvider = provider2;
    }

    public static ChallengeRepositoryFactory create(k.a.a<ChallengeApi> provider, k.a.a<DasherDatabase> provider2) {
        return new ChallengeRepositoryFactory(provider, provider2);
    }

    public static ChallengeRepository newInstance(ChallengeApi challengeApi, DasherDatabase dasherDatabase) {
        return new ChallengeRepository(challengeApi, dasherDatabase);
    }

    @Override
    public ChallengeRepository get() {
        return newInstance(this.challengeApiProvider.get(), this.dasherDatabaseProvider.get());
    }
}
