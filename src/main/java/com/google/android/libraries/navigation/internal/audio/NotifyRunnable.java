/*
 * Wraps one ChangeListener so that MuteStateManager can hand its onChanged call to an executor as
 * a Runnable.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.uw.ChangeListener;

final class NotifyRunnable implements Runnable {
    private final ChangeListener listener;

    private NotifyRunnable(ChangeListener listener) {
        this.listener = listener;
    }

    static Runnable create(ChangeListener listener) {
        return new NotifyRunnable(listener);
    }

    @Override
    public final void run() {
        this.listener.onChanged();
    }
}
