package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.TermsOfServiceApi;
import com.brarilio.driverapp.util.ResourceProvider;

/**
 * Builds a TermsOfServiceRepository from a TermsOfServiceApi and a ResourceProvider.
 */
public final class TermsOfServiceRepositoryFactory implements k.a.a {
    private final k.a.a<TermsOfServiceApi> termsOfServiceApiProvider;
    private final k.a.a<ResourceProvider> resourceProviderProvider;

    public TermsOfServiceRepositoryFactory(k.a.a<TermsOfServiceApi> provider, k.a.a<ResourceProvider> provider2) {
        this.termsOfServiceApiProvider = provider;
        this.resourceProviderProvider = provider2;
    }

    public static TermsOfServiceRepositoryFactory create(k.a.a<TermsOfServiceApi> provider, k.a.a<ResourceProvider> provider2) {
        return new TermsOfServiceRepositoryFactory(provider, provider2);
    }

    public static TermsOfServiceRepository newInstance(TermsOfServiceApi termsOfServiceApi, ResourceProvider resourceProvider) {
        return new TermsOfServiceRepository(termsOfServiceApi, resourceProvider);
    }

    /**
     * Fetches the API and then the resource provider on every call, and returns a new repository.
     * Nothing is cached in this factory.
     */
    @Override
    public TermsOfServiceRepository get() {
        return newInstance(this.termsOfServiceApiProvider.get(), this.resourceProviderProvider.get());
    }
}
