/*
 * Attaches an Android LoudnessEnhancer to an audio session and can release it, holding at most one
 * enhancer at a time.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.media.audiofx.LoudnessEnhancer;

import com.google.android.libraries.navigation.internal.logging.Logger;

class LoudnessController {
    private static final Logger log = Logger.forClassName("com/google/android/libraries/navigation/internal/uv/al");
    private LoudnessEnhancer loudnessEnhancer;

    public void enable(int sessionId, int targetGain) {
        try {
            // Releases any previous enhancer first, so enabling twice never leaves two enhancers
            // attached.
            release();
            loudnessEnhancer = new LoudnessEnhancer(sessionId);
            loudnessEnhancer.setEnabled(true);
            setGain(targetGain);
        } catch (Exception e) {
        }
    }

    private final void setGain(int gain) {
        if (loudnessEnhancer != null) {
            // The gain is given in decibels and scaled to the millibels that LoudnessEnhancer
            // expects, so 6 becomes 600.
            loudnessEnhancer.setTargetGain(gain * 100);
        }

    }

    public final void release() {
        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
            loudnessEnhancer = null;
        }

    }
}
