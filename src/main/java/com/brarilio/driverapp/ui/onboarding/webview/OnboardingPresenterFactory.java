/*
 * Creates OnboardingWebViewModel instances from seven javax.inject providers. The constructor and
 * the static create only store the providers and call none of them. Each get resolves every
 * provider once, in parameter order, and passes the values to newInstance, which calls the view
 * model constructor in that same order. The fields are matched by position and type, not by their
 * names: sessionManager supplies the DasherStateManager, dataStore the AuthenticationManager,
 * authService the ResourceProvider, featureFlags the IntentResolver, configProvider the
 * MediaIntentFactory, navigator the FileUriProvider, and appVersion the String.
 */
package com.brarilio.driverapp.ui.onboarding.webview;

import com.brarilio.driverapp.analytics.FileUriProvider;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class OnboardingPresenterFactory implements Provider<OnboardingWebViewModel> {
    private final Provider<DasherStateManager> sessionManager;

    private final Provider<AuthenticationManager> dataStore;

    private final Provider<ResourceProvider> authService;

    private final Provider<IntentResolver> featureFlags;

    private final Provider<MediaIntentFactory> configProvider;

    private final Provider<FileUriProvider> navigator;

    /**
     * Nothing here checks or changes this String; it is forwarded as the last constructor argument
     * of each view model.
     */
    private final Provider<String> appVersion;

    public OnboardingPresenterFactory(Provider<DasherStateManager> sessionManager,
                                        Provider<AuthenticationManager>
                                                dataStore, Provider<ResourceProvider> authService,
                                        Provider<IntentResolver> featureFlags,
                                        Provider<MediaIntentFactory> configProvider,
                                        Provider<FileUriProvider> navigator,
                                        Provider<String> appVersion) {
        this.sessionManager = sessionManager;
        this.dataStore = dataStore;
        this.authService = authService;
        this.featureFlags = featureFlags;
        this.configProvider = configProvider;
        this.navigator = navigator;
        this.appVersion = appVersion;
    }

    /**
     * Nothing is cached, so each call yields a new view model and pulls values again from every
     * provider; whether those values are shared depends on each provider's own scoping.
     */
    @Override
    public OnboardingWebViewModel get() {
        return newInstance(sessionManager.get(), dataStore.get(), authService.get(), featureFlags.get(),
                configProvider.get(), navigator.get(), appVersion.get());
    }

    public static OnboardingPresenterFactory create(Provider<DasherStateManager> sessionManager,
                                                      Provider<AuthenticationManager>
                                                              dataStore,
                                                      Provider<ResourceProvider> authService,
                                                      Provider<IntentResolver> featureFlags,
                                                      Provider<MediaIntentFactory> configProvider,
                                                      Provider<FileUriProvider> navigator,
                                                      Provider<String> appVersion) {
        return new OnboardingPresenterFactory(sessionManager, dataStore, authService, featureFlags,
                configProvider, navigator, appVersion);
    }

    /**
     * The argument order here must match the OnboardingWebViewModel constructor, since this method
     * is the only place that connects the seven values to it; get and any direct caller go through
     * it.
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
