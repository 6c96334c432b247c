/*
 * Declares an empty marker type, which SpeechController.startUtterance returns.
 */
package com.google.android.libraries.navigation.internal.uw;

public interface Utterance {
}
