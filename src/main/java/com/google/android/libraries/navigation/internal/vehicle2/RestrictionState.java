/*
 * Holds three independent restriction flags, for keyboard, configuration and map interaction,
 * fixed at construction.
 */
package com.google.android.libraries.navigation.internal.vehicle2;

/** Represents the restriction state. */
public final class RestrictionState {

    private final boolean keyboardRestricted;
    private final boolean configRestricted;
    private final boolean mapInteractionRestricted;

    public RestrictionState(
            boolean keyboardRestricted, boolean configRestricted, boolean mapInteractionRestricted) {
        this.keyboardRestricted = keyboardRestricted;
        this.configRestricted = configRestricted;
        this.mapInteractionRestricted = mapInteractionRestricted;
    }

    @Override
    public String toString() {
        // Each %b prints true or false, so (true, false, false) gives "isKeyboardRestricted: true,
        // isConfigRestricted: false, isMapInteractionRestricted: false".
        return String.format(
                "isKeyboardRestricted: %b, isConfigRestricted: %b, isMapInteractionRestricted: %b",
                keyboardRestricted, configRestricted, mapInteractionRestricted);
    }
}
