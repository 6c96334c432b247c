package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.TermsOfServiceRepository;

import k.a.a;

/**
 * Each get() reads tosRepositoryProvider again and builds a new TermsOfServiceInteractor; nothing
 * is cached.
 */
public final class TermsOfServiceInteractorFactory implements a<TermsOfServiceInteractor> {
    private final a<TermsOfServiceRepository> tosRepositoryProvider;

    public TermsOfServiceInteractorFactory(a<TermsOfServiceRepository> tosRepositoryProvider) {
        this.tosRepositoryProvider = tosRepositoryProvider;
    }

    @Override
    public TermsOfServiceInteractor get() {
        return newTermsOfServiceInteractor(this.tosRepositoryProvider.get());
    }

    public static TermsOfServiceInteractorFactory create(a<TermsOfServiceRepository> tosRepositoryProvider) {
        return new TermsOfServiceInteractorFactory(tosRepositoryProvider);
    }

    /**
     * Static path for callers that already hold a repository.
     */
    public static TermsOfServiceInteractor newTermsOfServiceInteractor(TermsOfServiceRepository tosRepository) {
        return new TermsOfServiceInteractor(tosRepository);
    }
}
