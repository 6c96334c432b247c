/*
 * Playback listener made by NavigationMessenger.createListener. On each play-state change it
 * records the state's code into the PLAYBACK_STATE histogram of the messenger's recorder.
 */
package com.google.android.libraries.navigation.internal.reroute;

import com.google.android.libraries.navigation.internal.uw.PlayState;
import com.google.android.libraries.navigation.internal.uw.PlaybackListener;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics2.MetricIds;

final class RouteMessageListener implements PlaybackListener {
    private final NavigationMessenger messenger;

    RouteMessageListener(NavigationMessenger navigationMessenger) {
        this.messenger = navigationMessenger;
    }

    @Override
    public void onPlayStateChanged(PlayState playState) {
        ((HistogramHandle) this.messenger.services.getMetric(MetricIds.PLAYBACK_STATE)).record(playState.code);
    }

    /**
     * Progress updates are ignored on purpose, so only state changes produce metrics.
     */
    @Override
    public void onProgress(long progress) {
    }
}
