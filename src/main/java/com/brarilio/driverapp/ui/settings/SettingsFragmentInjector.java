/*
 * Static setters that fill SettingsFragment's three package-private dependency fields by direct
 * assignment, so this class has to stay in the same package as the fragment.
 */
package com.brarilio.driverapp.ui.settings;

import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class SettingsFragmentInjector {

    /**
     * Fills the field that SettingsFragment's debug section and ignore-caps switch read.
     */
    public static void injectSettingsRepository(SettingsFragment instance,
                                                DebugConfigManager settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }

    public static void injectViewModelFactory(SettingsFragment instance,
                                              ViewModelFactory<SettingsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectVoiceAlertSettings(SettingsFragment instance,
                                                VoiceInstructionsPreferences voiceAlertSettings) {
        instance.voiceAlertSettings = voiceAlertSettings;
    }
}
