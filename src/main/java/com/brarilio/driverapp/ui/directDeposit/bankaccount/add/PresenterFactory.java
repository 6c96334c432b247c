/*
 * Assembles the add-bank-account presenter. get resolves the repository, form, string source and
 * settings from their providers on each call and passes them to the module's createPresenter;
 * create and providePresenter are static entry points for the same steps.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.util.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Provider<AddBankAccountPresenter> {
    private final Provider<OrderRepository> service;

    private final Provider<DepositForm> form;

    private final Provider<ResourceProvider> stringProvider;

    private final Provider<GlobalVariableManager> settings;

    private final AddBankAccountModule module;

    public PresenterFactory(AddBankAccountModule module, Provider<OrderRepository> service, Provider<DepositForm> depositFormProvider, Provider<ResourceProvider> stringProvider, Provider<GlobalVariableManager> settings) {
        this.module = module;
        this.service = service;
        this.form = depositFormProvider;
        this.stringProvider = stringProvider;
        this.settings = settings;
    }

    @Override
    public AddBankAccountPresenter get() {
        // Arguments are resolved left to right, so an unsupported country fails in the form
        // provider before the string and settings providers are called and before any presenter
        // exists.
        return providePresenter(module, service.get(), form.get(), stringProvider.get(), settings.get());
    }

    public static PresenterFactory create(
            AddBankAccountModule module,
            Provider<OrderRepository> service,
            Provider<DepositForm> formProvider,
            Provider<ResourceProvider> stringProvider,
            Provider<GlobalVariableManager> settings) {
        return new PresenterFactory(module, service, formProvider, stringProvider, settings);
    }

    public static AddBankAccountPresenter providePresenter(
            AddBankAccountModule module,
            OrderRepository service,
            DepositForm formModel,
            ResourceProvider stringProvider,
            GlobalVariableManager settings) {
        AddBankAccountPresenter presenter = module.createPresenter(service, formModel, stringProvider, settings);
        // createPresenter builds a new presenter directly, and this check makes null from the
        // module fail with NullPointerException.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
