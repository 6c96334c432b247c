package com.brarilio.driverapp.application;

import android.app.Application;

public final class ApplicationFactory implements k.a.a {
    private final k.a.a<Application> applicationProvider;

    public ApplicationFactory(k.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationFactory create(k.a.a<Application> applicationProvider) {
        return new ApplicationFactory(applicationProvider);
    }

    /**
     * Static builder usable without a factory instance.
     */
    public static DimensionConverter newInstance(Application application) {
        return new DimensionConverter(application);
    }

    @Override
    public DimensionConverter get() {
        // Each call reads applicationProvider and builds a separate DimensionConverter.
        return newInstance(this.applicationProvider.get());
    }
}
