/*
 * Produces ChallengeRepository objects from a ChallengeApi and a DasherDatabase held behind
 * Provider fields. get() resolves the API Provider, then the database Provider, and passes both to
 * newInstance(), which can also be called directly with ready values.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.ChallengeApi;
import com.brarilio.driverapp.core.database.DasherDatabase;
import javax.inject.Provider;

public final class ChallengeRepositoryFactory implements Provider {
    private final Provider<ChallengeApi> challengeApiProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;

    /**
     * Keeps both Provider references without checking them, so a null one throws NullPointerException
     * only when get() runs.
     */
    public ChallengeRepositoryFactory(Provider<ChallengeApi> provider, Provider<DasherDatabase> provider2) {
        this.challengeApiProvider = provider;
        this.dasherDatabaseProvider = provider2;
    }

    public static ChallengeRepositoryFactory create(Provider<ChallengeApi> provider, Provider<DasherDatabase> provider2) {
        return new ChallengeRepositoryFactory(provider, provider2);
    }

    /**
     * Performs no checks and is the only constructor call in this class, so a change to
     * ChallengeRepository's parameters needs a matching change here and in get().
     */
    public static ChallengeRepository newInstance(ChallengeApi challengeApi, DasherDatabase dasherDatabase) {
        return new ChallengeRepository(challengeApi, dasherDatabase);
    }

    @Override
    public ChallengeRepository get() {
        return newInstance(this.challengeApiProvider.get(), this.dasherDatabaseProvider.get());
    }
}
