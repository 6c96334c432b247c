/*
 * Contract for turning a prompt request into an AudioSession, plus a reset hook.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.uz.Request;

public interface VibrationStrategy {
   AudioSession patternFor(Request request);

   void reset();
}
