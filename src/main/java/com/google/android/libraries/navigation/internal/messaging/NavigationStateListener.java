/*
 * Keeps a flag saying whether speech playback is under way, updated from Announcement events on
 * the bus. create builds the listener and subscribes it before returning it, so listeners obtained
 * from create are already subscribed.
 */
package com.google.android.libraries.navigation.internal.messaging;

import android.content.Context;

import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.voice.PlaybackState;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.ux.Announcement;

public final class NavigationStateListener
{
    /**
     * True while an announcement is starting or playing.
     */
    private boolean active;
    
    private NavigationStateListener(final Context context, final Lazy<SpeechController> provider) {
    }
    
    public static NavigationStateListener create(final Context context, final Lazy<SpeechController> provider, final EventBus eventBus) {
        final NavigationStateListener navigationStateListener = new NavigationStateListener(context, provider);
        NavigationStateSubscriber.subscribe(eventBus, navigationStateListener);
        return navigationStateListener;
    }
    
    final void onStateChanged(final Announcement announcement) {
        synchronized (this) {
            // STARTED and PLAYING set active, and any other state clears it; the write happens
            // under the instance lock.
            this.active = (announcement.state == PlaybackState.STARTED || announcement.state == PlaybackState.PLAYING);
        }
    }
}
