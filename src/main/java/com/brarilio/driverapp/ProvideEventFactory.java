/*
 * Supplies a LocationUpdateApi from ApiModule.createLegacyApi, given a TokenAuthenticator, a
 * NetworkEnvironmentPrefs and a TrackingManager. It is backed by ApiModule rather than AppModule.
 * get() reads the three providers in declaration order and passes the values straight to the
 * static provideEvent. The TrackingManager it needs is the type ProvideTrackerFactory supplies.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.api.LocationUpdateApi;
import com.brarilio.driverapp.auth.TokenAuthenticator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideEventFactory implements Provider<LocationUpdateApi> {
    private final ApiModule module;
    /**
     * Supplies the TokenAuthenticator passed first to createLegacyApi.
     */
    private final Provider<TokenAuthenticator> handlerProvider;
    private final Provider<NetworkEnvironmentPrefs> coreProvider;
    /**
     * Supplies the TrackingManager passed third.
     */
    private final Provider<TrackingManager> trackerProvider;

    public ProvideEventFactory(ApiModule module, Provider<TokenAuthenticator> handlerProvider, Provider<NetworkEnvironmentPrefs> coreProvider, Provider<TrackingManager> trackerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
        this.coreProvider = coreProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ProvideEventFactory create(ApiModule module, Provider<TokenAuthenticator> handlerProvider, Provider<NetworkEnvironmentPrefs> coreProvider, Provider<TrackingManager> trackerProvider) {
        return new ProvideEventFactory(module, handlerProvider, coreProvider, trackerProvider);
    }

    /**
     * Passes the arguments to createLegacyApi in the order received. The NetworkEnvironmentPrefs
     * goes second even though the parameter is named deviceIdProvider.
     */
    public static LocationUpdateApi provideEvent(ApiModule module, TokenAuthenticator authTokenAuthenticator, NetworkEnvironmentPrefs deviceIdProvider, TrackingManager tracker) {
        // If createLegacyApi returns null, checkNotNull throws NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(module.createLegacyApi(authTokenAuthenticator, deviceIdProvider, tracker), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationUpdateApi get() {
        return provideEvent(this.module, this.handlerProvider.get(), this.coreProvider.get(), this.trackerProvider.get());
    }
}
