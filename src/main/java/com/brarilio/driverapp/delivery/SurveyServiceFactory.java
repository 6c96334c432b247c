package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.SurveyRepository;

import j.c.Scheduler;

import k.a.a;

/**
 * Each get() call resolves both providers again and builds a new SurveyService.
 */
public final class SurveyServiceFactory implements a<SurveyService> {

    private final a<SurveyRepository> repositoryProvider;
    private final a<Scheduler> schedulerProvider;

    public SurveyServiceFactory(a<SurveyRepository> repositoryProvider, a<Scheduler> schedulerProvider) {

        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static SurveyServiceFactory create(a<SurveyRepository> repositoryProvider, a<Scheduler> schedulerProvider) {

        return new SurveyServiceFactory(repositoryProvider, schedulerProvider);
    }

    /**
     * Builds the service directly from instances that are already resolved, without going through
     * providers.
     */
    public static SurveyService newInstance(SurveyRepository repository, Scheduler scheduler) {

        return new SurveyService(repository, scheduler);
    }

    @Override
    public SurveyService get() {

        return newInstance(repositoryProvider.get(), schedulerProvider.get());
    }
}
