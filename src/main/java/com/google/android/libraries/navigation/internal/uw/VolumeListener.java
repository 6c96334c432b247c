/*
 * Declares a callback that receives the stream type whose volume changed.
 */
package com.google.android.libraries.navigation.internal.uw;

public interface VolumeListener {
    void onVolumeChanged(int streamType);
}
