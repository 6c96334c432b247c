package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;

/**
 * Callback interface that receives configuration settings as they are
 * processed.
 */
public interface EventListener {
    /**
     * Notifies listeners of configuration settings.
     *
     * @param settings configuration settings.
     * @param enabled flag passed along with the settings.
     */
    void onEvent(ConfigSettings settings, boolean enabled);
}
