/*
 * Contract for producing LocalizedAudio for a locale, given a listener for its callbacks.
 */
package com.google.android.libraries.navigation.internal.audio;

import java.util.Locale;

public interface AudioSessionFactory {
    LocalizedAudio create(Locale locale, AudioSessionListener listener);
}
