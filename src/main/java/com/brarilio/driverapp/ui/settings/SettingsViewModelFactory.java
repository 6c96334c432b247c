/*
 * Builds SettingsViewModel instances from twelve injected providers, one for each constructor
 * argument. The constructor and create only store the providers; nothing is resolved until get is
 * called. Each get call resolves every provider again and passes the values, in constructor order,
 * to newInstance, which returns a new SettingsViewModel. This class is not the ViewModelFactory
 * that SettingsFragment receives.
 */
package com.brarilio.driverapp.ui.settings;

import android.app.Application;

import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DeviceFilterManager;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.launch.LaunchController;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Provider<SettingsViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;

    private final Provider<AuthenticationManager> authenticationManagerProvider;

    private final Provider<MapProviderController> mapProviderControllerProvider;

    private final Provider<DeviceFilterManager> deviceFilterManagerProvider;

    private final Provider<DasherStateManager> dasherStateManagerProvider;

    /**
     * Both scheduler providers have the same type, so only their position tells them apart. The
     * constructor, create, newInstance and the SettingsViewModel call all take the io scheduler
     * before the main one, and swapping them would still compile.
     */
    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> mainSchedulerProvider;

    private final Provider<ErrorMessageProvider> errorMessageProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<LaunchController> launchControllerProvider;

    /**
     * A plain String provider. As with the schedulers, its place as the last argument is the only
     * thing that links it to the device id parameter.
     */
    private final Provider<String> deviceIdProvider;

    /**
     * Keeps the providers without calling them, so building the factory never forces a dependency
     * to be created.
     */
    public SettingsViewModelFactory(Provider<Application> applicationProvider,
            Provider<DasherExperimentHelper> dasherExperimentHelperProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<MapProviderController> mapProviderControllerProvider,
            Provider<DeviceFilterManager> deviceFilterManagerProvider,
            Provider<DasherStateManager> dasherStateManagerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<ErrorMessageProvider> errorMessageProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<LaunchController> launchControllerProvider,
            Provider<String> deviceIdProvider) {
        this.applicationProvider = applicationProvider;
        this.dasherExperimentHelperProvider = dasherExperimentHelperProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.mapProviderControllerProvider = mapProviderControllerProvider;
        this.deviceFilterManagerProvider = deviceFilterManagerProvider;
        this.dasherStateManagerProvider = dasherStateManagerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.errorMessageProvider = errorMessageProvider;
        this.resourceProvider = resourceProvider;
        this.launchControllerProvider = launchControllerProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    /**
     * Static entry point that only forwards its arguments unchanged to the constructor.
     */
    public static SettingsViewModelFactory create(Provider<Application> applicationProvider,
            Provider<DasherExperimentHelper> dasherExperimentHelperProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<MapProviderController> mapProviderControllerProvider,
            Provider<DeviceFilterManager> deviceFilterManagerProvider,
            Provider<DasherStateManager> dasherStateManagerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<ErrorMessageProvider> errorMessageProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<LaunchController> launchControllerProvider,
            Provider<String> deviceIdProvider) {
        return new SettingsViewModelFactory(applicationProvider, dasherExperimentHelperProvider, authenticationManagerProvider, mapProviderControllerProvider, deviceFilterManagerProvider, dasherStateManagerProvider, ioSchedulerProvider, mainSchedulerProvider, errorMessageProvider, resourceProvider, launchControllerProvider, deviceIdProvider);
    }

    /**
     * Builds the view model from values that are already resolved, so it can be used without any
     * providers.
     */
    public static SettingsViewModel newInstance(Application application,
            DasherExperimentHelper dasherExperimentHelper,
            AuthenticationManager authenticationManager,
            MapProviderController mapProviderController,
            DeviceFilterManager deviceFilterManager, DasherStateManager dasherStateManager,
            Scheduler ioScheduler, Scheduler mainScheduler,
            ErrorMessageProvider errorMessageProvider, ResourceProvider resourceProvider,
            LaunchController launchController, String deviceId) {
        return new SettingsViewModel(application, dasherExperimentHelper, authenticationManager, mapProviderController, deviceFilterManager, dasherStateManager, ioScheduler, mainScheduler, errorMessageProvider, resourceProvider, launchController, deviceId);
    }

    /**
     * Resolves all twelve providers on every call and returns a new view model each time. Whether
     * a given dependency is shared between calls depends on how its provider is scoped.
     */
    @Override
    public SettingsViewModel get() {
        return newInstance(applicationProvider.get(), dasherExperimentHelperProvider.get(), authenticationManagerProvider.get(), mapProviderControllerProvider.get(), deviceFilterManagerProvider.get(), dasherStateManagerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), errorMessageProvider.get(), resourceProvider.get(), launchControllerProvider.get(), deviceIdProvider.get());
    }
}
