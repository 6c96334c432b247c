/*
 * Builds ChimeSettings for injection. Every call to a() asks the provider for the current
 * ConfigSettings and wraps it in a new ChimeSettings, so each result reflects the configuration at
 * that moment. An instance built earlier keeps its old values.
 */
package com.google.android.libraries.navigation.internal.chimesettings;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;

/** Factory class to initialize a ChimeSettings */
public final class SettingsFactory implements f_2 {

    private final a<ConfigSettings> settingsProvider;

    private SettingsFactory(a<ConfigSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SettingsFactory create(a<ConfigSettings> settingsProvider) {
        return new SettingsFactory(settingsProvider);
    }

    private final ChimeSettings buildSettings() {
        return fromEngine(settingsProvider.a());
    }

    private static ChimeSettings fromEngine(ConfigSettings engineSettings) {
        return new ChimeSettings(engineSettings);
    }

    /**
     * Returns Object to satisfy f_2; every call builds a new ChimeSettings.
     */
    @Override
    public final Object a() {
        return buildSettings();
    }
}
