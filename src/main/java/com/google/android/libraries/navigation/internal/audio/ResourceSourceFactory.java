/*
 * Turns an archetype into a sound source loaded from app resources. The archetype's kind is
 * matched by ordinal to one of four resource ids, and each clip gets session settings built from
 * sessionConfig. Any other kind gives null.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.content.res.Resources;

public final class ResourceSourceFactory implements VibrationStrategy {
    private final Resources resources;
    private final SoundSourceFactory sounds;
    private final com.google.android.libraries.navigation.internal.od.f_2 sessionConfig;

    ResourceSourceFactory(Resources resources, SoundSourceFactory sounds, com.google.android.libraries.navigation.internal.od.f_2 sessionConfig) {
        this.resources = resources;
        this.sounds = sounds;
        this.sessionConfig = sessionConfig;
    }

    @Override // com.google.android.libraries.navigation.internal.audio.VibrationStrategy
    public final AudioSession patternFor(com.google.android.libraries.navigation.internal.uz.b archetype) {
        // The settings are built before the switch, so they are made even for kinds that end up
        // returning null.
        com.google.android.libraries.navigation.internal.uw.t fromPreferences = com.google.android.libraries.navigation.internal.uw.t.a(this.sessionConfig);
        // Only some kinds have a sound resource; the others yield no source.
        switch (archetype.d_4.ordinal()) {
            // The cases depend on the ordinal of archetype.d_4, so reordering that enum's
            // constants would change which sound is chosen.
            case 0:
                return this.sounds.createFromResource(this.resources, com.google.android.libraries.navigation.internal.hu.f_2.t, fromPreferences);
            case 1:
                return this.sounds.createFromResource(this.resources, com.google.android.libraries.navigation.internal.hu.f_2.c, fromPreferences);
            case 3:
                return this.sounds.createFromResource(this.resources, com.google.android.libraries.navigation.internal.hu.f_2.d, fromPreferences);
            case 6:
                return this.sounds.createFromResource(this.resources, com.google.android.libraries.navigation.internal.hu.f_2.ac, fromPreferences);
            default:
                // If this null is passed to SourceBuilder.add, it is skipped, so these kinds add
                // nothing to a sequence.
                return null;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.audio.VibrationStrategy
    public final void reset() {
    }
}
