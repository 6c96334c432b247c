package com.brarilio.driverapp.delivery;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brarilio.android.identity.Identity;
import com.brarilio.driverapp.analytics.BuildFlavor;
import com.brarilio.driverapp.analytics.BuildInfo;
import com.brarilio.driverapp.analytics.ContextHelper;
import com.brarilio.driverapp.analytics.IntentFilterFactory;
import com.brarilio.driverapp.analytics.MockLocationChecker;
import com.brarilio.driverapp.analytics.SystemServiceProvider;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import j.c.d0;

import k.a.a;

/**
 * Builds a SpoofingDetector from ten providers. Each get call resolves all ten again and returns a
 * new detector, so any state a detector keeps is not shared between calls.
 */
public final class CoreServicesFactory implements a {
    /**
     * Supplies the LocalBroadcastManager passed as the detector's first argument, not a Context.
     */
    private final a<LocalBroadcastManager> contextProvider;
    private final a<MockLocationChecker> mockLocationCheckerProvider;
    private final a<IntentFilterFactory> intentFilterFactoryProvider;
    private final a<DasherExperimentHelper> featureFlagProvider;
    private final a<BuildInfo> buildInfoProvider;
    private final a<ContextHelper> contextHelperProvider;
    private final a<BuildFlavor> buildFlavorProvider;
    private final a<Identity> identityProvider;
    private final a<d0> schedulerProvider;
    private final a<SystemServiceProvider> systemServiceProviderProvider;

    public CoreServicesFactory(
            a<LocalBroadcastManager> contextProvider,
            a<MockLocationChecker> mockLocationCheckerProvider,
            a<IntentFilterFactory> intentFilterFactoryProvider,
            a<DasherExperimentHelper> featureFlagProvider,
            a<BuildInfo> buildInfoProvider,
            a<ContextHelper> contextHelperProvider,
            a<BuildFlavor> buildFlavorProvider,
            a<Identity> identityProvider,
            a<d0> schedulerProvider,
            a<SystemServiceProvider> systemServiceProviderProvider) {
        this.contextProvider = contextProvider;
        this.mockLocationCheckerProvider = mockLocationCheckerProvider;
        this.intentFilterFactoryProvider = intentFilterFactoryProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.contextHelperProvider = contextHelperProvider;
        this.buildFlavorProvider = buildFlavorProvider;
        this.identityProvider = identityProvider;
        this.schedulerProvider = schedulerProvider;
        this.systemServiceProviderProvider = systemServiceProviderProvider;
    }

    public static CoreServicesFactory create(
            a<LocalBroadcastManager> contextProvider,
            a<MockLocationChecker> mockLocationCheckerProvider,
            a<IntentFilterFactory> intentFilterFactoryProvider,
            a<DasherExperimentHelper> featureFlagProvider,
            a<BuildInfo> buildInfoProvider,
            a<ContextHelper> contextHelperProvider,
            a<BuildFlavor> buildFlavorProvider,
            a<Identity> identityProvider,
            a<d0> schedulerProvider,
            a<SystemServiceProvider> systemServiceProviderProvider) {
        return new CoreServicesFactory(
                contextProvider,
                mockLocationCheckerProvider,
                intentFilterFactoryProvider,
                featureFlagProvider,
                buildInfoProvider,
                contextHelperProvider,
                buildFlavorProvider,
                identityProvider,
                schedulerProvider,
                systemServiceProviderProvider);
    }

    /**
     * Parameters follow the SpoofingDetector constructor one to one and in order. All ten
     * parameter types differ, so a misplaced argument fails to compile rather than passing the
     * wrong dependency.
     */
    public static SpoofingDetector newInstance(
            LocalBroadcastManager context,
            MockLocationChecker mockLocationChecker,
            IntentFilterFactory intentFilterFactory,
            DasherExperimentHelper featureFlagManager,
            BuildInfo buildInfo,
            ContextHelper contextHelper,
            BuildFlavor buildFlavor,
            Identity identity,
            d0 scheduler,
            SystemServiceProvider systemServiceProvider) {
        return new SpoofingDetector(
                context,
                mockLocationChecker,
                intentFilterFactory,
                featureFlagManager,
                buildInfo,
                contextHelper,
                buildFlavor,
                identity,
                scheduler,
                systemServiceProvider);
    }

    /**
     * Each provider's get is called once per detector, in the order of the constructor parameters.
     */
    @Override
    public SpoofingDetector get() {
        return newInstance(
                contextProvider.get(),
                mockLocationCheckerProvider.get(),
                intentFilterFactoryProvider.get(),
                featureFlagProvider.get(),
                buildInfoProvider.get(),
                contextHelperProvider.get(),
                buildFlavorProvider.get(),
                identityProvider.get(),
                schedulerProvider.get(),
                systemServiceProviderProvider.get());
    }
}
