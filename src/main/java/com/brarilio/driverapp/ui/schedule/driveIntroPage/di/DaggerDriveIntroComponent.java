/*
 * Builds the objects a FindLocalOfficeDialog needs and writes them into it. The Builder collects a
 * DriveIntroModule and an AppComponent, and build() stops unless both are set. Each inject call
 * asks the AppComponent for a nearby-store source and a map-provider controller. It turns them
 * into a new presenter, through the module's factory, and a new NavigationLauncher, then assigns
 * both via DriveIntroInjections.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

import com.brarilio.driverapp.AppComponent;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.NearbyStoreSource;
import com.brarilio.driverapp.util.NavigationLauncher;

import dagger.internal.Preconditions;

public final class DaggerDriveIntroComponent implements DriveIntroComponent {
    private final AppComponent appComponent;

    private final DriveIntroModule driveIntroModule;

    private DaggerDriveIntroComponent(DriveIntroModule driveIntroModuleParam, AppComponent appComponentParam) {

        this.appComponent = appComponentParam;
        this.driveIntroModule = driveIntroModuleParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a fresh NavigationLauncher on every call. A null controller from the AppComponent
     * throws NullPointerException here, before anything is written into the dialog.
     */
    private NavigationLauncher getNavigationLauncher() {
        MapProviderController mapProviderController = appComponent.getMapProviderController();
        Preconditions.checkNotNull(mapProviderController, "Cannot return null from a non-@Nullable component method");
        return new NavigationLauncher(mapProviderController);
    }

    /**
     * The presenter combines the view held by the module with the store source, so each injection
     * gets its own presenter bound to that one view.
     */
    private DriveIntroPresenter getDriveIntroPresenter() {
        NearbyStoreSource nearbyStoreSource = appComponent.getNearbyStoreSource();
        Preconditions.checkNotNull(nearbyStoreSource, "Cannot return null from a non-@Nullable component method");
        return DriveIntroModule_ProvidePresenterFactory.providePresenter(driveIntroModule, nearbyStoreSource);
    }

    private FindLocalOfficeDialog injectFindLocalOfficeDialog(FindLocalOfficeDialog instance) {
        DriveIntroInjections.injectPresenter(instance, getDriveIntroPresenter());
        DriveIntroInjections.injectNavigator(instance, getNavigationLauncher());
        return instance;
    }

    @Override
    public void inject(FindLocalOfficeDialog activity) {
        injectFindLocalOfficeDialog(activity);
    }

    public static final class Builder {
        private DriveIntroModule driveIntroModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once and returns the builder for chaining, so the two setters can be
         * called in either order.
         */
        public Builder appComponent(AppComponent appComponentParam) {
            Preconditions.checkNotNull(appComponentParam);
            this.appComponent = appComponentParam;
            return this;
        }

        /**
         * Both setters must have been called first; a missing one makes checkBuilderRequirement
         * throw IllegalStateException naming the missing class.
         */
        public DriveIntroComponent build() {
            Preconditions.checkBuilderRequirement(driveIntroModule, DriveIntroModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDriveIntroComponent(driveIntroModule, appComponent);
        }

        public Builder driveIntroModule(DriveIntroModule driveIntroModuleParam) {
            Preconditions.checkNotNull(driveIntroModuleParam);
            this.driveIntroModule = driveIntroModuleParam;
            return this;
        }
    }
}
