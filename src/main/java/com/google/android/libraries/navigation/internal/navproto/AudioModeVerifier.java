/*
 * Reports true only for ints that AudioMode.forNumber maps to a constant, so 0, 1 and 2 pass while
 * 3 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.bd;

final class AudioModeVerifier implements bd {
    public static final bd INSTANCE = new AudioModeVerifier();


    private AudioModeVerifier() {
        super();
    }

    @Override
    public final boolean a(int value) {
        return AudioMode.forNumber(value) == null ? false : true;
    }

}
