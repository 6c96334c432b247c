/*
 * Declares the audio-control contract: getting and setting a mute mode from a list of supported
 * modes, registering change listeners, enabling, requesting and abandoning audio focus, and
 * checking whether audio is playing.
 */
package com.google.android.libraries.navigation.internal.uw;

public interface AudioController {
    void setMuteMode(MuteMode mode);

    void addListener(ChangeListener listener);

    void setEnabled(boolean enabled);

    boolean requestFocus(AudioFocusRequest state);

    MuteMode[] getSupportedModes();

    MuteMode getMuteMode();

    void removeListener(ChangeListener listener);

    boolean isPlaying();

    void abandonFocus();
}
