/*
 * Builds a StartingPointManager from a StartingPointRepository taken from its provider when get
 * runs, so every call yields a new manager. create is equivalent to the constructor, and
 * newInstance builds from an existing repository without a provider.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.StartingPointRepository;

import javax.inject.Provider;

public final class StartingPointManagerFactory implements Provider {
    private final Provider<StartingPointRepository> startingPointRepositoryProvider;

    public StartingPointManagerFactory(Provider<StartingPointRepository> startingPointRepositoryProvider) {
        this.startingPointRepositoryProvider = startingPointRepositoryProvider;
    }

    public static StartingPointManagerFactory create(Provider<StartingPointRepository> startingPointRepositoryProvider) {
        return new StartingPointManagerFactory(startingPointRepositoryProvider);
    }

    public static StartingPointManager newInstance(StartingPointRepository startingPointRepository) {
        return new StartingPointManager(startingPointRepository);
    }

    @Override
    public StartingPointManager get() {
        // The repository provider is called once per get.
        return newInstance(startingPointRepositoryProvider.get());
    }
}
