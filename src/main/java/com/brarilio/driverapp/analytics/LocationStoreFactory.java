package com.brarilio.driverapp.analytics;

import android.app.Application;

/**
 * Builds a new PicassoWrapper on each get() call from the Application that applicationProvider
 * returns.
 */
public final class LocationStoreFactory implements k.a.a {

    private final k.a.a<Application> applicationProvider;

    public LocationStoreFactory(k.a.a<Application> provider) {
        this.applicationProvider = provider;
    }

    public static LocationStoreFactory create(k.a.a<Application> provider) {
        return new LocationStoreFactory(provider);
    }

    public static PicassoWrapper newInstance(Application application) {
        return new PicassoWrapper(application);
    }

    @Override // k.a.a
    public PicassoWrapper get() {
        return newInstance(this.applicationProvider.get());
    }
}
