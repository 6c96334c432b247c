package com.google.android.libraries.navigation.internal.audio;

import android.os.Vibrator;

/**
 * A simple {@link AudioSession} implementation that wraps a
 * {@link Vibrator} instance and plays a vibration pattern once when
 * {@link #onEvent(LoadCallback)} is invoked.
 */
public final class VibrationPlayback extends AudioSession {

    /**
     * A {@link Vibrator} used to play the {@link #pattern} when
     * {@link #onEvent(LoadCallback)} is invoked.
     */
    private final Vibrator vibrator;

    /**
     * The sequence of off/on durations (expressed in milliseconds) played on the
     * {@link #vibrator}.
     */
    private final long[] pattern;

    public VibrationPlayback(Vibrator vibrator, long[] pattern) {
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * Starts vibrating the {@link #vibrator} with the {@link #pattern} provided at
     * construction time, without repeat. If the supplied {@link LoadCallback} is
     * not {@code null}, {@link LoadCallback#onLoaded(AudioSession)} is invoked
     * before and {@link LoadCallback#onFailed(AudioSession)} after starting it.
     */
    @Override
    public final void onEvent(LoadCallback callback) {
        if (callback != null) {
            // Both callbacks fire synchronously around vibrate, which does not wait for the
            // pattern to end. onFailed can therefore arrive while the device is still vibrating.
            callback.onLoaded(this);
        }

        // A repeat index of -1 plays the pattern once.
        vibrator.vibrate(pattern, -1);

        if (callback != null) {
            callback.onFailed(this);
        }
    }

    @Override
    public final boolean isActive() {
        // Always reports active, and stop does not halt a running vibration.
        return true;
    }

    @Override
    public final void stop() {
    }

    @Override
    public final long getPosition() {
        return -1L;
    }
}
