/*
 * Base for audio sessions: subclasses report whether they are active and their position, take load
 * callbacks and stop, while getAudioType defaults to NON_AUDIO.
 */
package com.google.android.libraries.navigation.internal.audio;

public abstract class AudioSession {
    public abstract boolean isActive();

    public abstract void onEvent(LoadCallback callback);

    public abstract long getPosition();

    public abstract void stop();

    public SourceType getAudioType() {
        return SourceType.NON_AUDIO;
    }
}
