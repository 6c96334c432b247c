/*
 * Supplies survey services for injection: each get call reads the survey repository and scheduler
 * providers and constructs a new service. create wraps given providers in a factory; newInstance
 * builds a service from a ready repository and scheduler.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.SurveyRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SurveyServiceFactory implements Provider<SurveyService> {

    private final Provider<SurveyRepository> repositoryProvider;
    private final Provider<Scheduler> schedulerProvider;

    public SurveyServiceFactory(Provider<SurveyRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {

        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static SurveyServiceFactory create(Provider<SurveyRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {

        return new SurveyServiceFactory(repositoryProvider, schedulerProvider);
    }

    public static SurveyService newInstance(SurveyRepository repository, Scheduler scheduler) {

        return new SurveyService(repository, scheduler);
    }

    @Override
    public SurveyService get() {

        // No instance is kept, so each call returns a separate service.
        return newInstance(repositoryProvider.get(), schedulerProvider.get());
    }
}
