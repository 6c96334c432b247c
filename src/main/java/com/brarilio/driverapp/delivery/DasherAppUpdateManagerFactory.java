/*
 * Supplies update managers for injection: the instance form holds four providers, and on each get
 * it pulls one value from every provider and passes them to the manager's constructor, so each
 * call yields a new manager. The static create wraps given providers in a factory, while
 * newInstance skips providers and builds a manager from ready objects.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.DasherAppUpdateHelper;
import com.brarilio.driverapp.delivery2.AppUpdateRepository;
import com.brarilio.driverapp.delivery2.ShiftRepository;

import javax.inject.Provider;

public final class DasherAppUpdateManagerFactory implements Provider<DasherAppUpdateManager> {

    /**
     * Providers are stored unresolved; nothing is fetched from them until get runs.
     */
    private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;
    private final Provider<RemoteConfigHelper> remoteConfigStoreProvider;
    private final Provider<ShiftRepository> shiftRepositoryProvider;
    private final Provider<DasherAppUpdateHelper> updateHelperProvider;

    public DasherAppUpdateManagerFactory(Provider<AppUpdateRepository> appUpdateRepositoryProvider, Provider<RemoteConfigHelper> remoteConfigStoreProvider, Provider<ShiftRepository> shiftRepositoryProvider, Provider<DasherAppUpdateHelper> updateHelperProvider) {

        this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
        this.remoteConfigStoreProvider = remoteConfigStoreProvider;
        this.shiftRepositoryProvider = shiftRepositoryProvider;
        this.updateHelperProvider = updateHelperProvider;
    }

    public static DasherAppUpdateManagerFactory create(Provider<AppUpdateRepository> appUpdateRepositoryProvider, Provider<RemoteConfigHelper> remoteConfigStoreProvider, Provider<ShiftRepository> shiftRepositoryProvider, Provider<DasherAppUpdateHelper> updateHelperProvider) {

        return new DasherAppUpdateManagerFactory(appUpdateRepositoryProvider, remoteConfigStoreProvider, shiftRepositoryProvider, updateHelperProvider);
    }

    /**
     * Lets callers that already hold the four dependencies build a manager without going through
     * providers.
     */
    public static DasherAppUpdateManager newInstance(AppUpdateRepository appUpdateRepository, RemoteConfigHelper remoteConfigStore, ShiftRepository shiftRepository, DasherAppUpdateHelper updateHelper) {

        return new DasherAppUpdateManager(appUpdateRepository, remoteConfigStore, shiftRepository, updateHelper);
    }

    @Override
    public DasherAppUpdateManager get() {

        // Providers are read in constructor-argument order, and whatever each returns goes
        // straight into the new manager; nothing is cached between calls.
        return newInstance(appUpdateRepositoryProvider.get(), remoteConfigStoreProvider.get(), shiftRepositoryProvider.get(), updateHelperProvider.get());
    }
}
