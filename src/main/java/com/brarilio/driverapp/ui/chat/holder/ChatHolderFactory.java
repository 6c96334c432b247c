/*
 * Creates ChatHolderViewModel instances. The constructor keeps three providers, and each get()
 * resolves them fresh and passes the chat, settings and analytics values to newInstance, which
 * invokes the view-model constructor. create builds the factory from providers, while newInstance
 * can be called directly with resolved objects.
 */
package com.brarilio.driverapp.ui.chat.holder;

import com.brarilio.driverapp.delivery.MaskedPhoneManager;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;

import javax.inject.Provider;

public final class ChatHolderFactory implements Provider {
    private final Provider<MaskedPhoneManager> chatProvider;
    
    private final Provider<ResourceProvider> settingsProvider;
    
    /**
     * Supplies the ErrorMessageProvider passed as the view model's third constructor argument.
     */
    private final Provider<ErrorMessageProvider> analyticsProvider;
    
    public ChatHolderFactory(Provider<MaskedPhoneManager> chatProvider,
            Provider<ResourceProvider> settingsProvider, Provider<ErrorMessageProvider> analyticsProvider) {
        this.chatProvider = chatProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }
    
    public static ChatHolderFactory create(Provider<MaskedPhoneManager> chatProvider,
            Provider<ResourceProvider> settingsProvider, Provider<ErrorMessageProvider> analyticsProvider) {
        return new ChatHolderFactory(chatProvider, settingsProvider, analyticsProvider);
    }
    
    public static ChatHolderViewModel newInstance(MaskedPhoneManager chat, ResourceProvider settings,
            ErrorMessageProvider analytics) {
        return new ChatHolderViewModel(chat, settings, analytics);
    }
    
    @java.lang.Override
    public ChatHolderViewModel get() {
        // Each call yields a new view model.
        return newInstance(chatProvider.get(), settingsProvider.get(), analyticsProvider.get());
    }
}
