/*
 * Enumerates three audio modes, each tied to a fixed int, and maps ints back to constants through
 * forNumber, which returns null for any int other than 0, 1 or 2. valueVerifier hands out the
 * shared AudioModeVerifier, so callers can test an int without handling null themselves.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum AudioMode implements bb {
    NAVIGATION_AUDIO_MUTED(0),
    NAVIGATION_AUDIO_TRAFFIC_ONLY(1),
    NAVIGATION_AUDIO_ENABLED(2);



    public final int value;

    public static bd valueVerifier() {
        return AudioModeVerifier.INSTANCE;
    }


    @Override
    public final int a() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Prints class name, identity hash in hex, number and name, for example number=1
        // name=NAVIGATION_AUDIO_TRAFFIC_ONLY, so no two constants print alike.
        return "<" + AudioMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + this.name() + '>';
    }

    public static AudioMode forNumber(int num) {
        switch(num) {
            case 0: {
                return AudioMode.NAVIGATION_AUDIO_MUTED;
            }
            case 1: {
                return AudioMode.NAVIGATION_AUDIO_TRAFFIC_ONLY;
            }
            case 2: {
                return AudioMode.NAVIGATION_AUDIO_ENABLED;
            }
            default: {
                return null;
            }
        }
    }

    AudioMode(int num) {
        this.value = num;
    }

}
