/*
 * Supplies an AlternativeMessagingService that AppModule.provideLocationProvider builds from a
 * ContextHelper and a ResourceProvider. get() reads both providers, ContextHelper first, and
 * passes them with the module to the static provideRepository. That method null-checks the result.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.analytics.ContextHelper;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.banner.AlternativeMessagingService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Provider<AlternativeMessagingService> {
    private final AppModule module;
    /**
     * Supplies the ContextHelper, the module's first argument.
     */
    private final Provider<ContextHelper> clientProvider;
    /**
     * Supplies the ResourceProvider passed second; ProvideSessionFactory is a Provider of this
     * type.
     */
    private final Provider<ResourceProvider> sessionProvider;

    public ProvideRepositoryFactory(AppModule module, Provider<ContextHelper> clientProvider, Provider<ResourceProvider> sessionProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ProvideRepositoryFactory create(AppModule module, Provider<ContextHelper> clientProvider, Provider<ResourceProvider> sessionProvider) {
        return new ProvideRepositoryFactory(module, clientProvider, sessionProvider);
    }

    public static AlternativeMessagingService provideRepository(AppModule module, ContextHelper loggingHelper, ResourceProvider sessionStore) {
        // A null from the module throws NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideLocationProvider(loggingHelper, sessionStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AlternativeMessagingService get() {
        return provideRepository(this.module, this.clientProvider.get(), this.sessionProvider.get());
    }
}
