/*
 * A Runnable that DelaySource schedules. When the delay runs out, it passes the source to the
 * stored callback's onFailed, which ends the pause.
 */
package com.google.android.libraries.navigation.internal.audio;

final class DelayCompletion implements Runnable {
    private final DelaySource source;
    private final LoadCallback listener;

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onFailed(this.source);
    }

    DelayCompletion(DelaySource source, LoadCallback loadCallback) {
        this.source = source;
        this.listener = loadCallback;
    }
}
