/*
 * A factory that holds five provider objects. Each time a() is called, it reads one value from
 * each provider through its a() method and passes them, in the same order, to a new AudioPlayer.
 * It does no caching, so every call gives a separate player.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.app.Application;

public final class PlayerFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Application> application;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> sessionProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oa.bf> focusProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> eventLoggerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.s> preferencesProvider;

    /**
     * The constructor is private, so instances come only from create, which passes the five
     * providers through unchanged.
     */
    private PlayerFactory(com.google.android.libraries.navigation.internal.agp.a<Application> provider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> provider2, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oa.bf> provider3, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> provider4, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.s> provider5) {
        this.application = provider;
        this.sessionProvider = provider2;
        this.focusProvider = provider3;
        this.eventLoggerProvider = provider4;
        this.preferencesProvider = provider5;
    }

    public static PlayerFactory create(com.google.android.libraries.navigation.internal.agp.a<Application> provider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> provider2, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oa.bf> provider3, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> provider4, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.s> provider5) {
        return new PlayerFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final Object a() {
        return provide();
    }

    private AudioPlayer provide() {
        // Each provider is asked exactly once per call. The values are passed by position, so
        // swapping two providers of the same type would quietly swap constructor arguments.
        return build(this.application.a(), this.sessionProvider.a(), this.focusProvider.a(), this.eventLoggerProvider.a(), this.preferencesProvider.a());
    }

    private static AudioPlayer build(Application application, com.google.android.libraries.navigation.internal.od.f_2 prefStore, com.google.android.libraries.navigation.internal.oa.bf focus, com.google.android.libraries.navigation.internal.ne.e_2 configSettings, com.google.android.libraries.navigation.internal.uw.s voiceSettings) {
        // This is static and uses no fields, so it depends only on the values that provide gets
        // from the providers.
        return new AudioPlayer(application, prefStore, focus, configSettings, voiceSettings);
    }
}
