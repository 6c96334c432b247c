package com.brarilio.driverapp.injection.navigation;

import com.brarilio.driverapp.delivery.MapProviderController;

/**
 * Builds a NavigationAppMapper around a MapProviderController. Every get() makes a new mapper.
 */
public final class StopHandlerFactory implements k.a.a {
    /**
     * Supplies the MapProviderController, read again on each get().
     */
    private final k.a.a<MapProviderController> taskRunnerProvider;

    public StopHandlerFactory(k.a.a<MapProviderController> taskRunnerProvider) {
        this.taskRunnerProvider = taskRunnerProvider;
    }

    public static StopHandlerFactory create(k.a.a<MapProviderController> taskRunnerProvider) {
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
