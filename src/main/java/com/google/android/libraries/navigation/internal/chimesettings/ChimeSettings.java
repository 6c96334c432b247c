/*
 * Reads the chime flags from the engine configuration once, in the constructor, so later
 * configuration changes do not reach an existing instance.
 */
package com.google.android.libraries.navigation.internal.chimesettings;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.params.NotificationParameters;

/**
 * A class that holds the simple settings related to Chime.
 */
public final class ChimeSettings {
    public final boolean enabled;
    private final boolean promoEnabled;

    public ChimeSettings(ConfigSettings engineSettings) {
        this.enabled = engineSettings.getChimeParameters().enabled;
        NotificationParameters.Promo promo = engineSettings.getNotificationParameters().promo;
        // A missing promo block falls back to the default instance, and promo counts as on only
        // when chime is on too; e.g. promo enabled with chime disabled gives false.
        this.promoEnabled =
                (promo == null ? NotificationParameters.Promo.DEFAULT_INSTANCE : promo).enabled && enabled;
    }
}
