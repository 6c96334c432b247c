/*
 * Supplies the country's DepositForm: each get pulls a FormStrings from the config provider, then
 * the module chooses the form by country code.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.FormStrings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FormModelFactory implements Provider<DepositForm> {
    private final Provider<FormStrings> configProvider;

    private final AddBankAccountModule module;

    public FormModelFactory(AddBankAccountModule module, Provider<FormStrings> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public DepositForm get() {
        return provideFormModel(module, configProvider.get());
    }

    public static FormModelFactory create(AddBankAccountModule module, Provider<FormStrings> configProvider) {
        return new FormModelFactory(module, configProvider);
    }

    public static DepositForm provideFormModel(AddBankAccountModule module, FormStrings config) {
        DepositForm form = module.createFormModel(config);
        // Codes other than US, CA and AU make createFormModel return null, which fails here with a
        // NullPointerException carrying this message.
        Preconditions.checkNotNull(form, "Cannot return null from a non-@Nullable @Provides method");
        return form;
    }
}
