package com.brarilio.driverapp.ui.onboarding.webview;

import com.brarilio.driverapp.analytics.FileUriProvider;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.util.ResourceProvider;

/**
 * Go by the types, not the field names: sessionManager holds DasherStateManager, dataStore
 * AuthenticationManager, authService ResourceProvider, featureFlags IntentResolver, configProvider
 * MediaIntentFactory, navigator FileUriProvider, and appVersion a String. The seven types all
 * differ, so putting arguments in the wrong order fails to compile. The order must match
 * OnboardingWebViewModel's constructor.
 */
public final class OnboardingPresenterFactory implements k.a.a<OnboardingWebViewModel> {
    private final k.a.a<DasherStateManager> sessionManager;

    private final k.a.a<AuthenticationManager> dataStore;

    private final k.a.a<ResourceProvider> authService;

    private final k.a.a<IntentResolver> featureFlags;

    private final k.a.a<MediaIntentFactory> configProvider;

    private final k.a.a<FileUriProvider> navigator;

    private final k.a.a<String> appVersion;

    public OnboardingPresenterFactory(k.a.a<DasherStateManager> sessionManager,
                                        k.a.a<AuthenticationManager>
                                                dataStore, k.a.a<ResourceProvider> authService,
                                        k.a.a<IntentResolver> featureFlags,
                                        k.a.a<MediaIntentFactory> configProvider,
                                        k.a.a<FileUriProvider> navigator,
                                        k.a.a<String> appVersion) {
        this.sessionManager = sessionManager;
        this.dataStore = dataStore;
        this.authService = authService;
        this.featureFlags = featureFlags;
        this.configProvider = configProvider;
        this.navigator = navigator;
        this.appVersion = appVersion;
    }

    /**
     * Every call pulls all seven values again and builds a new OnboardingWebViewModel; nothing is
     * cached.
     */
    @Override
    public OnboardingWebViewModel get() {
        return newInstance(sessionManager.get(), dataStore.get(), authService.get(), featureFlags.get(),
                configProvider.get(), navigator.get(), appVersion.get());
    }

    /**
     * Static alias of the constructor with the same argument order.
     */
    public static OnboardingPresenterFactory create(k.a.a<DasherStateManager> sessionManager,
                                                      k.a.a<AuthenticationManager>
                                                              dataStore,
                                                      k.a.a<ResourceProvider> authService,
                                                      k.a.a<IntentResolver> featureFlags,
                                                      k.a.a<MediaIntentFactory> configProvider,
                                                      k.a.a<FileUriProvider> navigator,
                                                      k.a.a<String> appVersion) {
        return new OnboardingPresenterFactory(sessionManager, dataStore, authService, featureFlags,
                configProvider, navigator, appVersion);
    }

    /**
     * Builds the view model directly from values the caller already holds, in the constructor's
     * order.
     */
    public static OnboardingWebViewModel newInstance(DasherStateManager sessionManager,
                                                        AuthenticationManager dataStore,
                                                        ResourceProvider authService,
                                                        IntentResolver featureFlags,
                                                        MediaIntentFactory configProvider,
                                                        FileUriProvider navigator,
                                                        String appVersion) {
        return new OnboardingWebViewModel(sessionManager, dataStore, authService, featureFlags,
                configProvider, navigator, appVersion);
    }
}
