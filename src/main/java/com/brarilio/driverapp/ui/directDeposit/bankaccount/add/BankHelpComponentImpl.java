/*
 * Wires the add bank account screen using Dagger's DoubleCheck and Preconditions helpers. The
 * builder requires a module and the app component. Construction chains providers so form strings
 * feed the deposit form, and the order repository, form, resource provider and global variable
 * manager feed the presenter. inject binds a session store to the fragment and then hands it the
 * presenter. Module-backed providers are memoized per component, while the three app-level ones
 * ask the app component on every call.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

import com.brarilio.driverapp.AppComponent;
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.ui.SessionStoreBinder;
import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.FormStrings;
import com.brarilio.driverapp.util.ResourceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider is assigned once in initialize and not changed afterwards.
 */
public final class BankHelpComponentImpl implements AddBankAccountComponent {
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<FormStrings> infoProvider;
    private Provider<AddBankAccountPresenter> presenterProvider;
    private Provider<DepositForm> bankModelProvider;
    private Provider<ResourceProvider> resourceProviderProvider;
    private Provider<GlobalVariableManager> globalVariableManagerProvider;


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the strings provider must exist before the form provider, and all four
     * presenter inputs must exist before the presenter provider.
     */
    private void initialize(final AddBankAccountModule addBankAccountModule,
                            final AppComponent appComponent) {
        // The three app-level providers are not memoized: each get() asks the app component again
        // and throws NullPointerException on a null result.
        this.orderRepositoryProvider = new OrderRepositoryProvider(appComponent);
        this.infoProvider = DoubleCheck.provider(FormConfigFactory.create(addBankAccountModule));
        this.bankModelProvider =
                DoubleCheck.provider(
                        FormModelFactory.create(
                                addBankAccountModule,
                                infoProvider));
        resourceProviderProvider = new ResourceProviderProvider(appComponent);
        globalVariableManagerProvider = new GlobalVariableManagerProvider(appComponent);
        // Nothing is created yet; the first get() in injectFragment resolves the repository, form,
        // resource provider and global variable manager, then builds the presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        PresenterFactory.create(
                                addBankAccountModule,
                                orderRepositoryProvider,
                                bankModelProvider,
                                resourceProviderProvider,
                                globalVariableManagerProvider));
    }

    private AddBankAccountFragment injectFragment(AddBankAccountFragment instance) {
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        // The same memoized presenter is assigned on each injection through this component.
        AddBankAccountFragmentInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(AddBankAccountFragment fragment) {
        injectFragment(fragment);
    }

    private BankHelpComponentImpl(AddBankAccountModule addBankAccountModule, AppComponent appComponent) {

        initialize(addBankAccountModule, appComponent);
    }


    public static final class Builder {
        private AddBankAccountModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setModule(AddBankAccountModule module) {
            // checkNotNull fails at once on a null module instead of waiting for build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException when the module or the app component was never set.
         */
        public AddBankAccountComponent build() {
            Preconditions.checkBuilderRequirement(this.module, AddBankAccountModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new BankHelpComponentImpl(module, appComponent);
        }
    }

    /**
     * Adapts the app component's order repository getter to a Provider that rejects null.
     */
    private static class OrderRepositoryProvider implements Provider<OrderRepository> {
        private final AppComponent appComponent;

        OrderRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OrderRepository get() {
            return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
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

    private static class GlobalVariableManagerProvider implements Provider<GlobalVariableManager> {
        private final AppComponent appComponent;

        GlobalVariableManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GlobalVariableManager get() {
            return Preconditions.checkNotNull(appComponent.getGlobalVariableManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
