/*
 * Callback contract receiving LocalizedAudio updates and a stop signal.
 */
package com.google.android.libraries.navigation.internal.audio;

public interface AudioSessionListener {
    void onUpdate(LocalizedAudio update);

    void onStop();
}
