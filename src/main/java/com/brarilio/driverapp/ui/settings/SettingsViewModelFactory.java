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

import j.c.d0;
import k.a.a;

/**
 * Provider of SettingsViewModel. Every get call builds a new view model from whatever each
 * dependency provider returns at that moment.
 */
public final class SettingsViewModelFactory implements a<SettingsViewModel> {
    private final a<Application> applicationProvider;

    private final a<DasherExperimentHelper> dasherExperimentHelperProvider;

    private final a<AuthenticationManager> authenticationManagerProvider;

    private final a<MapProviderController> mapProviderControllerProvider;

    private final a<DeviceFilterManager> deviceFilterManagerProvider;

    private final a<DasherStateManager> dasherStateManagerProvider;

    /**
     * This field and mainSchedulerProvider share a type, so only argument position separates them.
     * Swapping the two still compiles but hands each scheduler to the wrong role.
     */
    private final a<d0> ioSchedulerProvider;

    private final a<d0> mainSchedulerProvider;

    private final a<ErrorMessageProvider> errorMessageProvider;

    private final a<ResourceProvider> resourceProvider;

    private final a<LaunchController> launchControllerProvider;

    /**
     * Typed only as String, so nothing but its position ties this provider to the device id.
     */
    private final a<String> deviceIdProvider;

    /**
     * Stores the providers without calling them. No dependency is resolved until get is called.
     */
    public SettingsViewModelFactory(a<Application> applicationProvider,
            a<DasherExperimentHelper> dasherExperimentHelperProvider,
            a<AuthenticationManager> authenticationManagerProvider,
            a<MapProviderController> mapProviderControllerProvider,
            a<DeviceFilterManager> deviceFilterManagerProvider,
            a<DasherStateManager> dasherStateManagerProvider,
            a<d0> ioSchedulerProvider,
            a<d0> mainSchedulerProvider,
            a<ErrorMessageProvider> errorMessageProvider,
            a<ResourceProvider> resourceProvider,
            a<LaunchController> launchControllerProvider,
            a<String> deviceIdProvider) {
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
     * Static entry point that builds the same factory as the constructor.
     */
    public static SettingsViewModelFactory create(a<Application> applicationProvider,
            a<DasherExperimentHelper> dasherExperimentHelperProvider,
            a<AuthenticationManager> authenticationManagerProvider,
            a<MapProviderController> mapProviderControllerProvider,
            a<DeviceFilterManager> deviceFilterManagerProvider,
            a<DasherStateManager> dasherStateManagerProvider,
            a<d0> ioSchedulerProvider,
            a<d0> mainSchedulerProvider,
            a<ErrorMessageProvider> errorMessageProvider,
            a<ResourceProvider> resourceProvider,
            a<LaunchController> launchControllerProvider,
            a<String> deviceIdProvider) {
        return new SettingsViewModelFactory(applicationProvider, dasherExperimentHelperProvider, authenticationManagerProvider, mapProviderControllerProvider, deviceFilterManagerProvider, dasherStateManagerProvider, ioSchedulerProvider, mainSchedulerProvider, errorMessageProvider, resourceProvider, launchControllerProvider, deviceIdProvider);
    }

    /**
     * Builds a view model from already resolved values. The parameter order must match the
     * SettingsViewModel constructor. The two schedulers and the trailing String are easiest to mix
     * up, because the compiler cannot tell them apart.
     */
    public static SettingsViewModel newInstance(Application application,
            DasherExperimentHelper dasherExperimentHelper,
            AuthenticationManager authenticationManager,
            MapProviderController mapProviderController,
            DeviceFilterManager deviceFilterManager, DasherStateManager dasherStateManager,
            d0 ioScheduler, d0 mainScheduler,
            ErrorMessageProvider errorMessageProvider, ResourceProvider resourceProvider,
            LaunchController launchController, String deviceId) {
        return new SettingsViewModel(application, dasherExperimentHelper, authenticationManager, mapProviderController, deviceFilterManager, dasherStateManager, ioScheduler, mainScheduler, errorMessageProvider, resourceProvider, launchController, deviceId);
    }

    @Override
    public SettingsViewModel get() {
        // Resolves all twelve providers on every call, so no view model instance is reused by this
        // factory.
        return newInstance(applicationProvider.get(), dasherExperimentHelperProvider.get(), authenticationManagerProvider.get(), mapProviderControllerProvider.get(), deviceFilterManagerProvider.get(), dasherStateManagerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), errorMessageProvider.get(), resourceProvider.get(), launchControllerProvider.get(), deviceIdProvider.get());
    }
}
