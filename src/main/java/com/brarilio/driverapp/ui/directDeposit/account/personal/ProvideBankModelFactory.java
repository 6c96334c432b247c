/*
 * Provider of the country deposit form: each get() fetches form strings from the given provider
 * and passes them to the module. A null result, as for an unsupported country code, becomes a
 * NullPointerException carrying the message below.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.FormStrings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBankModelFactory implements Provider {
    private final PersonalDetailsModule module;
    private final Provider<FormStrings> infoProvider;

    public ProvideBankModelFactory(PersonalDetailsModule module, Provider<FormStrings> infoProvider) {
        this.module = module;
        this.infoProvider = infoProvider;
    }

    public static ProvideBankModelFactory create(PersonalDetailsModule module, Provider<FormStrings> infoProvider) {
        return new ProvideBankModelFactory(module, infoProvider);
    }

    public static DepositForm provideBankModel(PersonalDetailsModule instance,
                                               FormStrings info) {
        return Preconditions.checkNotNull(instance.provideBankModel(info), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DepositForm get() {
        // Strings are fetched on every call; with the memoized provider the component passes in,
        // they are the same instance each time.
        return provideBankModel(module, infoProvider.get());
    }
}
