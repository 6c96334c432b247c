/*
 * Dependency-injection provider for TermsOfServiceInteractor. Each get() pulls a
 * TermsOfServiceRepository from the wrapped provider and builds a new interactor. The static
 * methods create the factory or the interactor directly.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.TermsOfServiceRepository;

import javax.inject.Provider;

public final class TermsOfServiceInteractorFactory implements Provider<TermsOfServiceInteractor> {
    private final Provider<TermsOfServiceRepository> tosRepositoryProvider;

    public TermsOfServiceInteractorFactory(Provider<TermsOfServiceRepository> tosRepositoryProvider) {
        this.tosRepositoryProvider = tosRepositoryProvider;
    }

    @Override
    public TermsOfServiceInteractor get() {
        return newTermsOfServiceInteractor(this.tosRepositoryProvider.get());
    }

    public static TermsOfServiceInteractorFactory create(Provider<TermsOfServiceRepository> tosRepositoryProvider) {
        return new TermsOfServiceInteractorFactory(tosRepositoryProvider);
    }

    public static TermsOfServiceInteractor newTermsOfServiceInteractor(TermsOfServiceRepository tosRepository) {
        return new TermsOfServiceInteractor(tosRepository);
    }
}
