/*
 * Dependency-injection supplier that builds a fresh NavigationMessenger on each get call. It holds
 * six providers and resolves five of them at that moment. It wraps the speech controller provider
 * with Providers.lazy so that one is resolved on first use. It then constructs the messenger and
 * registers it on the event bus before returning it.
 */
package com.google.android.libraries.navigation.internal.messaging;

import android.app.Application;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.reporting.MessageReporter;
import com.google.android.libraries.navigation.internal.uw.AudioController;
import com.google.android.libraries.navigation.internal.uw.SpeechController;

public final class NavigationMessengerProvider implements Supplier
{
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the speech controller, which is passed on only in lazy form.
     */
    private final Provider<SpeechController> routeProvider;
    private final Provider<Clock> configProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<MessageReporter> messengerProvider;
    private final Provider<AudioController> voiceSettingsProvider;
    
    private NavigationMessengerProvider(final Provider<Application> applicationProvider, final Provider<SpeechController> routeProvider, final Provider<Clock> configProvider, final Provider<EventBus> eventBusProvider, final Provider<MessageReporter> messengerProvider, final Provider<AudioController> voiceSettingsProvider) {
        this.applicationProvider = applicationProvider;
        this.routeProvider = routeProvider;
        this.configProvider = configProvider;
        this.eventBusProvider = eventBusProvider;
        this.messengerProvider = messengerProvider;
        this.voiceSettingsProvider = voiceSettingsProvider;
    }
    
    /**
     * Stores the providers only; nothing is resolved until get.
     */
    public static NavigationMessengerProvider create(final Provider<Application> providerOfInstance, final Provider<SpeechController> provider, final Provider<Clock> provider2, final Provider<EventBus> provider3, final Provider<MessageReporter> provider4, final Provider<AudioController> provider5) {
        return new NavigationMessengerProvider(providerOfInstance, provider, provider2, provider3, provider4, provider5);
    }
    
    private final NavigationMessenger provide() {
        // Each call creates a new messenger, so calling get twice yields two messengers, each
        // subscribed to the bus.
        final NavigationMessenger construct = construct(this.applicationProvider.get(), Providers.lazy(this.routeProvider), this.configProvider.get(), this.eventBusProvider.get(), this.messengerProvider.get(), this.voiceSettingsProvider.get());
        // Registration follows construction, so the bus only sees a fully built messenger; without
        // it the messenger receives no route or step events.
        construct.register();
        return construct;
    }
    
    /**
     * Delegates to the public constructor, which also creates and subscribes a
     * NavigationStateListener.
     */
    private static NavigationMessenger construct(final Application application, final Lazy<SpeechController> provider, final Clock clock, final EventBus eventBus, final MessageReporter messageReporter, final AudioController audioController) {
        return new NavigationMessenger(application, provider, clock, eventBus, messageReporter, audioController);
    }
    
    @Override
    public final Object get() {
        return this.provide();
    }
}
