/*
 * Supplies PicassoWrapper objects for injection. Each get() asks the Application provider for the
 * application and wraps it in a new PicassoWrapper, so nothing is cached here.
 */
package com.brarilio.driverapp.analytics;

import android.app.Application;
import javax.inject.Provider;

public final class LocationStoreFactory implements Provider {

    private final Provider<Application> applicationProvider;

    public LocationStoreFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static LocationStoreFactory create(Provider<Application> provider) {
        return new LocationStoreFactory(provider);
    }

    /**
     * Builds directly from an Application already in hand, the same way get() does.
     */
    public static PicassoWrapper newInstance(Application application) {
        return new PicassoWrapper(application);
    }

    @Override // javax.inject.Provider
    public PicassoWrapper get() {
        return newInstance(this.applicationProvider.get());
    }
}
