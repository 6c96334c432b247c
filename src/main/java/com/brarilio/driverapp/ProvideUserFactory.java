/*
 * Supplies a GlobalVariableManager that AppModule.provideRouteRepository builds from a
 * GlobalVariableApi and a ResourceProvider. get() reads the API provider first and the
 * ResourceProvider second. It then hands both, with the module, to the static provideUser, which
 * null-checks the result.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.api.GlobalVariableApi;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.delivery.GlobalVariableManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUserFactory implements Provider<GlobalVariableManager> {
    private final AppModule module;
    /**
     * Supplies the GlobalVariableApi passed first to the module.
     */
    private final Provider<GlobalVariableApi> apiProvider;
    /**
     * Supplies the ResourceProvider passed second, named sessionStore in provideUser.
     */
    private final Provider<ResourceProvider> stateProvider;

    public ProvideUserFactory(AppModule module, Provider<GlobalVariableApi> apiProvider, Provider<ResourceProvider> stateProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.stateProvider = stateProvider;
    }

    public static ProvideUserFactory create(AppModule module, Provider<GlobalVariableApi> apiProvider, Provider<ResourceProvider> stateProvider) {
        return new ProvideUserFactory(module, apiProvider, stateProvider);
    }

    public static GlobalVariableManager provideUser(AppModule module, GlobalVariableApi userApi, ResourceProvider sessionStore) {
        // A null return from provideRouteRepository triggers NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(module.provideRouteRepository(userApi, sessionStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GlobalVariableManager get() {
        return provideUser(this.module, this.apiProvider.get(), this.stateProvider.get());
    }
}
