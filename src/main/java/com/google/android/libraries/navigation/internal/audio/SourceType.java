/*
 * Origins of audio data, passed to SoundSourceFactory.createFromFile.
 */
package com.google.android.libraries.navigation.internal.audio;

public enum SourceType {
    LOCAL,
    NETWORK,
    APP_RESOURCE,
    NON_AUDIO
}
