package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.StartingPointRepository;

import k.a.a;

/**
 * Every get call resolves the repository provider again and returns a new StartingPointManager.
 * Managers share only what the provider itself returns.
 */
public final class StartingPointManagerFactory implements a {
    private final a<StartingPointRepository> startingPointRepositoryProvider;

    public StartingPointManagerFactory(a<StartingPointRepository> startingPointRepositoryProvider) {
        this.startingPointRepositoryProvider = startingPointRepositoryProvider;
    }

    public static StartingPointManagerFactory create(a<StartingPointRepository> startingPointRepositoryProvider) {
        return new StartingPointManagerFactory(startingPointRepositoryProvider);
    }

    public static StartingPointManager newInstance(StartingPointRepository startingPointRepository) {
        return new StartingPointManager(startingPointRepository);
    }

    @Override
    public StartingPointManager get() {
        return newInstance(startingPointRepositoryProvider.get());
    }
}
