/*
 * Provider that asks the module for new form strings on each get() and turns a null result into a
 * NullPointerException. It implements the raw Provider type but narrows get() to return
 * FormStrings. The component wraps it in DoubleCheck, so the module method runs once per
 * component.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

import com.brarilio.driverapp.ui.directDeposit.form.FormStrings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBankInfoFactory implements Provider {
    private final PersonalDetailsModule module;

    public ProvideBankInfoFactory(PersonalDetailsModule module) {
        this.module = module;
    }

    public static ProvideBankInfoFactory create(PersonalDetailsModule module) {
        return new ProvideBankInfoFactory(module);
    }

    public static FormStrings provideBankInfo(PersonalDetailsModule instance) {
        return Preconditions.checkNotNull(instance.provideBankInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FormStrings get() {
        return provideBankInfo(module);
    }
}
