/*
 * Supplies NavigationAppMapper instances, the type that RouteControllerFactory and RouteFactory
 * take as their third dependency. Each mapper is built around a MapProviderController fetched from
 * the stored provider on every get call.
 */
package com.brarilio.driverapp.injection.navigation;

import com.brarilio.driverapp.delivery.MapProviderController;
import javax.inject.Provider;

public final class StopHandlerFactory implements Provider {
    /**
     * Supplies the MapProviderController passed to each new mapper.
     */
    private final Provider<MapProviderController> taskRunnerProvider;

    public StopHandlerFactory(Provider<MapProviderController> taskRunnerProvider) {
        this.taskRunnerProvider = taskRunnerProvider;
    }

    public static StopHandlerFactory create(Provider<MapProviderController> taskRunnerProvider) {
        return new StopHandlerFactory(taskRunnerProvider);
    }

    public static NavigationAppMapper newInstance(MapProviderController mapProviderController) {
        return new NavigationAppMapper(mapProviderController);
    }

    @Override
    public NavigationAppMapper get() {
        return newInstance(taskRunnerProvider.get());
    }
}
