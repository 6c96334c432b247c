/*
 * Supplies FormStrings from the module's createFormConfig and rejects null with
 * NullPointerException. get and the static provideFormConfig give the same result, and create just
 * wraps the module.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

import com.brarilio.driverapp.ui.directDeposit.form.FormStrings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FormConfigFactory implements Provider<FormStrings> {
    private final AddBankAccountModule module;

    public FormConfigFactory(AddBankAccountModule module) {
        this.module = module;
    }

    @Override
    public FormStrings get() {
        return provideFormConfig(module);
    }

    public static FormConfigFactory create(AddBankAccountModule module) {
        return new FormConfigFactory(module);
    }

    /**
     * Each call asks the module anew, and createFormConfig builds a new ContextFormStrings every
     * time.
     */
    public static FormStrings provideFormConfig(AddBankAccountModule module) {
        FormStrings config = module.createFormConfig();
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
