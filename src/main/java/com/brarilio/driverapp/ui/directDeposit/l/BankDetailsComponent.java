/*
 * Builds the objects the bank details screen needs and injects them into ShowBankDetailsFragment.
 * The Builder collects a BankDetailsModule and an AppComponent, and build() checks that both were
 * set before constructing the component. initialize wires a presenter provider that asks the
 * AppComponent for the OrderRepository only when a presenter is first needed. inject binds a
 * session store with a new ErrorAlertTelemetry and then assigns the presenter to the fragment. The
 * presenter provider is wrapped in DoubleCheck, so every inject call on one component instance
 * receives the same presenter.
 */
package com.brarilio.driverapp.ui.directDeposit.l;

import com.brarilio.driverapp.AppComponent;
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.ui.SessionStoreBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BankDetailsComponent implements BankDetailsInjector {
  private Provider<BankDetailsPresenter> presenterProvider;

  private Provider<OrderRepository> appServices;

  private BankDetailsComponent(BankDetailsModule bankDetailsModuleParam, final AppComponent appComponent) {
    this.initialize(bankDetailsModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BankDetailsModule bankDetailsModuleParam, final AppComponent appComponentParam) {
    // The repository provider is built inline and also kept in appServices. DoubleCheck memoizes
    // the factory, so the module's createPresenter runs once, on the first get.
    this.presenterProvider = DoubleCheck.provider(BankDetailsPresenterFactory.create(bankDetailsModuleParam, this.appServices = new AppServicesProvider(appComponentParam)));

  }


  private ShowBankDetailsFragment injectMembers(ShowBankDetailsFragment instance) {
    // A new telemetry object is created on each inject call rather than shared between fragments.
    SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
    ShowBankDetailsFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ShowBankDetailsFragment fragment) {
    injectMembers(fragment);
  }

  public static final class Builder {
    private BankDetailsModule bankDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder bankDetailsModule(BankDetailsModule bankDetailsModule) {
      Preconditions.checkNotNull(bankDetailsModule);
      this.bankDetailsModule = bankDetailsModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public BankDetailsInjector build() {
      // Either requirement left unset makes build() throw IllegalStateException before any
      // component exists.
      Preconditions.checkBuilderRequirement(bankDetailsModule, BankDetailsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BankDetailsComponent(bankDetailsModule, appComponent);
    }
  }

  private static class AppServicesProvider implements Provider<OrderRepository> {
    private final AppComponent appComponent;

    AppServicesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      OrderRepository repository = appComponent.getOrderRepository();
      // A null repository from the AppComponent fails here, when the first presenter is built, and
      // not when build() runs.
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }
}
