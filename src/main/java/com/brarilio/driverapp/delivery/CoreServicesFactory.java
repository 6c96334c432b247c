/*
 * Builds a SpoofingDetector from ten injected dependencies, each held behind its own Provider. You
 * can make the factory directly or through create, then call get. get asks every provider for a
 * value at that moment and passes the results to newInstance, which is the only code here that
 * calls the SpoofingDetector constructor. Nothing is cached, so each get yields a new detector;
 * whether the dependencies themselves are shared depends on what their providers return. The class
 * implements the raw Provider type, so get's SpoofingDetector return is a covariant override that
 * a caller holding a raw Provider sees only as Object.
 */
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

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CoreServicesFactory implements Provider {
    /**
     * Providers are stored unopened and none is asked for a value until get runs, so building the
     * factory never forces its dependencies into existence.
     */
    private final Provider<LocalBroadcastManager> contextProvider;
    private final Provider<MockLocationChecker> mockLocationCheckerProvider;
    private final Provider<IntentFilterFactory> intentFilterFactoryProvider;
    private final Provider<DasherExperimentHelper> featureFlagProvider;
    private final Provider<BuildInfo> buildInfoProvider;
    private final Provider<ContextHelper> contextHelperProvider;
    private final Provider<BuildFlavor> buildFlavorProvider;
    private final Provider<Identity> identityProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<SystemServiceProvider> systemServiceProviderProvider;

    /**
     * Keeps the ten providers as given without checking them; a null provider only fails later,
     * when get calls it.
     */
    public CoreServicesFactory(
            Provider<LocalBroadcastManager> contextProvider,
            Provider<MockLocationChecker> mockLocationCheckerProvider,
            Provider<IntentFilterFactory> intentFilterFactoryProvider,
            Provider<DasherExperimentHelper> featureFlagProvider,
            Provider<BuildInfo> buildInfoProvider,
            Provider<ContextHelper> contextHelperProvider,
            Provider<BuildFlavor> buildFlavorProvider,
            Provider<Identity> identityProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<SystemServiceProvider> systemServiceProviderProvider) {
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

    /**
     * Same as the constructor; it adds no checks and no caching.
     */
    public static CoreServicesFactory create(
            Provider<LocalBroadcastManager> contextProvider,
            Provider<MockLocationChecker> mockLocationCheckerProvider,
            Provider<IntentFilterFactory> intentFilterFactoryProvider,
            Provider<DasherExperimentHelper> featureFlagProvider,
            Provider<BuildInfo> buildInfoProvider,
            Provider<ContextHelper> contextHelperProvider,
            Provider<BuildFlavor> buildFlavorProvider,
            Provider<Identity> identityProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<SystemServiceProvider> systemServiceProviderProvider) {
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
     * Builds a detector from values that are already at hand, with no providers involved. Because
     * all ten parameter types differ, a reordered argument fails to compile instead of wiring the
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
            Scheduler scheduler,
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

    @Override
    public SpoofingDetector get() {
        // Each provider is called exactly once per get, in field order, and its value is passed
        // straight on.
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
