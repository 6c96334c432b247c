/*
 * Provider of the screen's presenter: each get() pulls the deposit form and the resource provider
 * from their providers and asks the module for a presenter bound to the view. A null from the
 * module becomes a NullPointerException. The component wraps this in DoubleCheck, so one presenter
 * exists per component.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.util.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Provider {
    private final PersonalDetailsModule module;
    private final Provider<DepositForm> bankModelProvider;
    private final Provider<ResourceProvider> resourceProvider;

    public ProvidePresenterFactory(PersonalDetailsModule module, Provider<DepositForm> bankModelProvider,
                                   Provider<ResourceProvider> resourceProvider) {
        this.module = module;
        this.bankModelProvider = bankModelProvider;
        this.resourceProvider = resourceProvider;
    }

    public static ProvidePresenterFactory create(PersonalDetailsModule module, Provider<DepositForm> bankModelProvider,
                                                 Provider<ResourceProvider> resourceProvider) {
        return new ProvidePresenterFactory(module, bankModelProvider, resourceProvider);
    }

    /**
     * Static entry point that applies the null check, so direct callers get the same rule as
     * get().
     */
    public static ContinuePresenter providePresenter(PersonalDetailsModule instance,
                                                                     DepositForm bankModel,
                                                                     ResourceProvider resourceProvider) {
        return Preconditions.checkNotNull(instance.providePresenter(bankModel, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ContinuePresenter get() {
        // Both dependencies are resolved before the module call, so a failure in the form
        // provider, such as an unsupported country code, surfaces here first.
        return providePresenter(module, bankModelProvider.get(), resourceProvider.get());
    }
}
