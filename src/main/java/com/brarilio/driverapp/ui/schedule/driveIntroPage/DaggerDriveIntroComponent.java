/*
 * Wires DriveIntroFragment's dependencies. The Builder must receive both a DriveIntroModule and
 * the app-wide AppComponent before build(). inject() then binds a session store with a new
 * ErrorAlertTelemetry and sets the fragment's presenter, which the module builds from the resource
 * provider and experiment helper taken from AppComponent. Every inject call creates a new
 * presenter.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

import com.brarilio.driverapp.AppComponent;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
import com.brarilio.driverapp.ui.SessionStoreBinder;
import com.brarilio.driverapp.util.ResourceProvider;

import dagger.internal.Preconditions;

public final class DaggerDriveIntroComponent implements DriveIntroComponent {
  private final AppComponent appComponent;

  private final DriveIntroModule module;

  private DaggerDriveIntroComponent(DriveIntroModule driveIntroModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.module = driveIntroModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private DriveIntroPresenter providePresenter() {
    DriveIntroModule module = this.module;
    ResourceProvider resourceProvider = appComponent.getResourceProvider();
    // These checks turn a null from AppComponent into an immediate NullPointerException with this
    // message, rather than a presenter built on a null dependency.
    Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
    DasherExperimentHelper dasherExperimentHelper = appComponent.getDasherExperimentHelper();
    Preconditions.checkNotNull(dasherExperimentHelper, "Cannot return null from a non-@Nullable component method");
    return DriveIntroPresenterFactory.provideDriveIntroPresenter(module, resourceProvider, dasherExperimentHelper);
  }

  private DriveIntroFragment injectDriveIntroFragment(DriveIntroFragment instance) {
    // The session store is bound before the presenter is set, and each injection gets its own
    // ErrorAlertTelemetry.
    SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
    DriveIntroFragmentInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(DriveIntroFragment driveIntroFragment) {
    injectDriveIntroFragment(driveIntroFragment);
  }

  public static final class Builder {
    private DriveIntroModule driveIntroModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder driveIntroModule(DriveIntroModule driveIntroModule) {
      // Null is rejected at the setter, so a missing argument surfaces where it was passed.
      this.driveIntroModule = Preconditions.checkNotNull(driveIntroModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DriveIntroComponent build() {
      // Fails with an IllegalStateException naming the class if its setter was never called.
      Preconditions.checkBuilderRequirement(driveIntroModule, DriveIntroModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDriveIntroComponent(driveIntroModule, appComponent);
    }
  }
}
