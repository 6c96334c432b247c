/*
 * A silent pause in a sequence. It reports onLoaded at once, and after durationMillis it reports
 * onFailed through DelayCompletion. It has no player to stop and always says it is active.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.os.Handler;

final class DelaySource extends AudioSession {
    private final long durationMillis;

    DelaySource(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override // com.google.android.libraries.navigation.internal.audio.AudioSession
    public final void onEvent(LoadCallback callback) {
        // With a null callback nothing is scheduled, so the pause never ends on its own.
        if (callback != null) {
            callback.onLoaded(this);
            // new Handler() uses the calling thread's Looper, so onEvent must run on a thread that
            // has one, and the completion runs there.
            new Handler().postDelayed(new DelayCompletion(this, callback), durationMillis);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.audio.AudioSession
    public final long getPosition() {
        // The pause length is reported as the position, so CompositeSource adds it to the total
        // like a clip's duration.
        return durationMillis;
    }

    @Override // com.google.android.libraries.navigation.internal.audio.AudioSession
    public final void stop() {
    }

    @Override // com.google.android.libraries.navigation.internal.audio.AudioSession
    public final boolean isActive() {
        return true;
    }
}
