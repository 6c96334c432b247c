package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.DasherAppUpdateHelper;
import com.brarilio.driverapp.delivery2.AppUpdateRepository;
import com.brarilio.driverapp.delivery2.ShiftRepository;

import k.a.a;

/**
 * Provider-style factory. Each get() call resolves all four providers again and builds a new
 * DasherAppUpdateManager.
 */
public final class DasherAppUpdateManagerFactory implements a<DasherAppUpdateManager> {

    private final a<AppUpdateRepository> appUpdateRepositoryProvider;
    private final a<RemoteConfigStore> remoteConfigStoreProvider;
    private final a<ShiftRepository> shiftRepositoryProvider;
    private final a<DasherAppUpdateHelper> updateHelperProvider;

    public DasherAppUpdateManagerFactory(a<AppUpdateRepository> appUpdateRepositoryProvider, a<RemoteConfigStore> remoteConfigStoreProvider, a<ShiftRepository> shiftRepositoryProvider, a<DasherAppUpdateHelper> updateHelperProvider) {

        this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
        this.remoteConfigStoreProvider = remoteConfigStoreProvider;
        this.shiftRepositoryProvider = shiftRepositoryProvider;
        this.updateHelperProvider = updateHelperProvider;
    }

    public static DasherAppUpdateManagerFactory create(a<AppUpdateRepository> appUpdateRepositoryProvider, a<RemoteConfigStore> remoteConfigStoreProvider, a<ShiftRepository> shiftRepositoryProvider, a<DasherAppUpdateHelper> updateHelperProvider) {

        return new DasherAppUpdateManagerFactory(appUpdateRepositoryProvider, remoteConfigStoreProvider, shiftRepositoryProvider, updateHelperProvider);
    }

    /**
     * The arguments are passed straight through in constructor order: app update repository,
     * remote config store, shift repository, update helper. Swapping two arguments of the same
     * type would compile but wire the wrong dependency.
     */
    public static DasherAppUpdateManager newInstance(AppUpdateRepository appUpdateRepository, RemoteConfigStore remoteConfigStore, ShiftRepository shiftRepository, DasherAppUpdateHelper updateHelper) {

        return new DasherAppUpdateManager(appUpdateRepository, remoteConfigStore, shiftRepository, updateHelper);
    }

    @Override
    public DasherAppUpdateManager get() {

        return newInstance(appUpdateRepositoryProvider.get(), remoteConfigStoreProvider.get(), shiftRepositoryProvider.get(), updateHelperProvider.get());
    }
}
