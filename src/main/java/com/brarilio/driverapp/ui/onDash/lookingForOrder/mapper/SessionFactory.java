package com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper;

import com.brarilio.driverapp.util.ResourceProvider;

import k.a.a;

/**
 * Builds a fresh HotSpotUiMapper on every get(); nothing is cached, so each call also asks the
 * source for a ResourceProvider again.
 */
public final class SessionFactory implements a<HotSpotUiMapper> {

    private final a<ResourceProvider> provider;

    public SessionFactory(a<ResourceProvider> provider) {
        this.provider = provider;
    }

    public static SessionFactory create(a<ResourceProvider> provider) {
        return new SessionFactory(provider);
    }

    public static HotSpotUiMapper newInstance(ResourceProvider resourceProvider) {
        return new HotSpotUiMapper(resourceProvider);
    }

    @Override
    public HotSpotUiMapper get() {
        return newInstance(this.provider.get());
    }
}
