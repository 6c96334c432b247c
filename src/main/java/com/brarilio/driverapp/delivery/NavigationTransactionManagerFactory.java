/*
 * Supplies navigation transaction managers for injection: get reads the repository and scheduler
 * providers once per call and builds a new manager from them. create wraps given providers in a
 * factory, and newInstance builds a manager directly from a ready repository and scheduler.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.NavigationRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NavigationTransactionManagerFactory implements Provider<NavigationTransactionManager> {

    private final Provider<NavigationRepository> repositoryProvider;

    private final Provider<Scheduler> schedulerProvider;

    public NavigationTransactionManagerFactory(Provider<NavigationRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {

        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static NavigationTransactionManagerFactory create(Provider<NavigationRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {

        return new NavigationTransactionManagerFactory(repositoryProvider, schedulerProvider);
    }

    public static NavigationTransactionManager newInstance(NavigationRepository repository, Scheduler scheduler) {

        return new NavigationTransactionManager(repository, scheduler);
    }

    @Override
    public NavigationTransactionManager get() {

        // Nothing is cached, so two get calls give two separate managers.
        return newInstance(repositoryProvider.get(), schedulerProvider.get());
    }
}
