/*
 * Keeps the audio mute mode, storing a muted flag and a chosen mode in preferences and reading
 * both back on construction. getMuteMode answers MUTED while muted, the stored mode while
 * navigating, and UNMUTED otherwise; setEnabled switches navigating on or off. Each change of
 * state calls notifyListeners, which hands each listener's onChanged to the executor. All public
 * methods synchronize on this instance.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.uw.AudioController;
import com.google.android.libraries.navigation.internal.voice.AudioFocusRequest;
import com.google.android.libraries.navigation.internal.uw.ChangeListener;
import com.google.android.libraries.navigation.internal.uw.MuteMode;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MuteStateManager implements AudioController {
    private static final MuteMode mutedState = MuteMode.MUTED;
    private static final MuteMode unmutedState;
    private final Set<ChangeListener> listeners = new HashSet<>();
    private final Executor executor;
    private final PrefStore settings;
    private MuteMode currentState;
    private boolean muted;
    private boolean navigating;

    public MuteStateManager(PrefStore settings, Executor executor) {
        this.settings = settings;
        this.executor = executor;
        this.muted = settings.getBoolean(PrefKey.MUTED, false);
        // If fromCode returns null for the stored code, the mode falls back to UNMUTED.
        MuteMode storedMode = MuteMode.fromCode(settings.getInt(PrefKey.MUTE_MODE, MuteMode.UNMUTED.code));
        this.currentState = storedMode == null ? MuteMode.UNMUTED : storedMode;
    }

    /**
     * Each listener's onChanged is wrapped in a NotifyRunnable and run on the executor instead of
     * inline.
     */
    private final synchronized void notifyListeners() {
        for (ChangeListener listener : this.listeners) {
            this.executor.execute(NotifyRunnable.create(listener));
        }

    }

    @Override
    public final synchronized void addListener(ChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public final synchronized void removeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final synchronized boolean isPlaying() {
        return muted;
    }

    /**
     * Acts only while unmuted: it resets the stored mode to UNMUTED, writes muted as false and
     * notifies listeners. While muted, nothing changes.
     */
    @Override
    public final synchronized void abandonFocus() {
        if (!isPlaying()) {
            storeState(unmutedState);
            setMuted(false);
            notifyListeners();
        }
    }

    /**
     * Outside navigation only UNMUTED and MUTED are offered; while navigating, every MuteMode is.
     */
    @Override
    public final synchronized MuteMode[] getSupportedModes() {
        if (navigating) {
            return MuteMode.values();
        }

        return new MuteMode[]{unmutedState, mutedState};
    }

    @Override
    public final synchronized MuteMode getMuteMode() {
        if (muted) {
            return mutedState;
        }

        if (navigating) {
            return this.currentState;
        }

        return unmutedState;
    }

    /**
     * Grants focus only when the requested mode's level is strictly above the current mode's
     * level; equal levels are refused.
     */
    @Override
    public final synchronized boolean requestFocus(AudioFocusRequest focusRequest) {
        return focusRequest.state.muteMode.level > this.getMuteMode().level;
    }

    private final void setMuted(boolean muted) {
        this.muted = muted;
        this.settings.putBoolean2(PrefKey.MUTED, muted);
    }

    private final void storeState(MuteMode mode) {
        this.currentState = mode;
        this.settings.putInt2(PrefKey.MUTE_MODE, mode.code);
    }

    /**
     * Setting the current mode again returns without notifying. A mode other than MUTED clears the
     * muted flag but is stored only while navigating, so outside navigation getMuteMode still
     * reports UNMUTED afterwards.
     */
    @Override
    public final synchronized void setMuteMode(MuteMode mode) {
        if (mode == this.getMuteMode()) {
            return;
        }

        if (mode.equals(mutedState)) {
            this.setMuted(true);
        } else {
            this.setMuted(false);
            if (this.navigating) {
                this.storeState(mode);
            }
        }

        this.notifyListeners();
    }

    /**
     * Listeners are notified only when the navigating flag actually changes.
     */
    @Override
    public final synchronized void setEnabled(boolean enabled) {
        if (this.navigating != enabled) {
            this.navigating = enabled;
            this.notifyListeners();
        }

    }

    static {
        unmutedState = MuteMode.UNMUTED;
    }
}
