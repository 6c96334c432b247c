/*
 * Wires the objects for the personal details screen using Dagger's DoubleCheck and Preconditions
 * helpers. The builder takes a module and the app component. Construction then chains providers:
 * form strings feed the country deposit form, which together with the app's resource provider
 * feeds the presenter. inject binds a session store to the fragment and then hands it the
 * presenter. Each module-backed provider is memoized per component instance, so repeated
 * injections through one component share the same presenter, form and strings.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

import com.brarilio.driverapp.AppComponent;
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
import com.brarilio.driverapp.ui.SessionStoreBinder;
import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.FormStrings;
import com.brarilio.driverapp.util.ResourceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalDetailsComponentImpl implements PersonalDetailsInjector {
    private Provider<DepositForm> bankModelProvider;
    private Provider<FormStrings> bankInfoProvider;
    private Provider<ContinuePresenter> presenterProvider;
    private Provider<ResourceProvider> resourceProviderProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from ones created earlier, so the strings provider
     * must exist before the form provider, and both must exist before the presenter provider.
     */
    private void initialize(final PersonalDetailsModule personalDetailsModule,
                            final AppComponent appComponent) {

        // DoubleCheck makes the first get() call the module and returns that same FormStrings on
        // every later call.
        this.bankInfoProvider = DoubleCheck.provider(ProvideBankInfoFactory.create(personalDetailsModule));
        this.bankModelProvider = DoubleCheck.provider(ProvideBankModelFactory.create(personalDetailsModule, bankInfoProvider));
        // Not memoized: every get() asks the app component again and throws NullPointerException
        // if it returns null.
        this.resourceProviderProvider = new ResourceProviderProvider(appComponent);
        // Nothing is built here yet; the first presenterProvider.get() pulls the whole chain,
        // creating the strings, then the form, then the presenter.
        this.presenterProvider =
                DoubleCheck.provider(ProvidePresenterFactory.create(personalDetailsModule, bankModelProvider, resourceProviderProvider));
    }

    private PersonalDetailsFragment injectFragment(PersonalDetailsFragment instance) {
        SessionStoreBinder.bindSessionStore(instance,
                new ErrorAlertTelemetry());

        // The session store is bound before the presenter is assigned, and the presenter is the
        // memoized instance, so a second inject gets the same one.
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PersonalDetailsFragment fragment) {
        injectFragment(fragment);
    }

    private PersonalDetailsComponentImpl(PersonalDetailsModule personalDetailsModule,
                                         AppComponent appComponent) {
        initialize(personalDetailsModule, appComponent);
    }

    public static final class Builder {
        private PersonalDetailsModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setModule(PersonalDetailsModule module) {
            // checkNotNull fails at once with NullPointerException on a null argument instead of
            // waiting for build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if either setter was never called, so both the module and
         * the app component are required.
         */
        public PersonalDetailsInjector build() {
            Preconditions.checkBuilderRequirement(this.module,
                    PersonalDetailsModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new PersonalDetailsComponentImpl(module, appComponent);
        }
    }

    private static class ResourceProviderProvider implements Provider<ResourceProvider> {
        private final AppComponent appComponent;

        ResourceProviderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ResourceProvider get() {
            return Preconditions.checkNotNull(appComponent.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
