/*
 * Produces TermsOfServiceRepository objects from a TermsOfServiceApi and a ResourceProvider. The
 * constructor and create() store both Provider fields; get() resolves the API Provider first, then
 * the resource Provider, and passes both to newInstance(), which calls the repository constructor.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.TermsOfServiceApi;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class TermsOfServiceRepositoryFactory implements Provider {
    private final Provider<TermsOfServiceApi> termsOfServiceApiProvider;
    /**
     * A Provider of a ResourceProvider; get() calls this outer Provider once per repository built.
     */
    private final Provider<ResourceProvider> resourceProviderProvider;

    public TermsOfServiceRepositoryFactory(Provider<TermsOfServiceApi> provider, Provider<ResourceProvider> provider2) {
        this.termsOfServiceApiProvider = provider;
        this.resourceProviderProvider = provider2;
    }

    public static TermsOfServiceRepositoryFactory create(Provider<TermsOfServiceApi> provider, Provider<ResourceProvider> provider2) {
        return new TermsOfServiceRepositoryFactory(provider, provider2);
    }

    public static TermsOfServiceRepository newInstance(TermsOfServiceApi termsOfServiceApi, ResourceProvider resourceProvider) {
        return new TermsOfServiceRepository(termsOfServiceApi, resourceProvider);
    }

    @Override
    public TermsOfServiceRepository get() {
        return newInstance(this.termsOfServiceApiProvider.get(), this.resourceProviderProvider.get());
    }
}
