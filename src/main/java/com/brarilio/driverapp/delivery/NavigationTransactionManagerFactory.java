package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.NavigationRepository;

import j.c.Scheduler;

import k.a.a;

/**
 * Provider-style factory. Each get() call resolves both providers again, so every call returns a
 * new NavigationTransactionManager.
 */
public final class NavigationTransactionManagerFactory implements a<NavigationTransactionManager> {

    private final a<NavigationRepository> repositoryProvider;

    private final a<Scheduler> schedulerProvider;

    public NavigationTransactionManagerFactory(a<NavigationRepository> repositoryProvider, a<Scheduler> schedulerProvider) {

        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static NavigationTransactionManagerFactory create(a<NavigationRepository> repositoryProvider, a<Scheduler> schedulerProvider) {

        return new NavigationTransactionManagerFactory(repositoryProvider, schedulerProvider);
    }

    /**
     * Builds the manager directly from instances that are already resolved.
     */
    public static NavigationTransactionManager newInstance(NavigationRepository repository, Scheduler scheduler) {

        return new NavigationTransactionManager(repository, scheduler);
    }

    @Override
    public NavigationTransactionManager get() {

        return newInstance(repositoryProvider.get(), schedulerProvider.get());
    }
}
