/*
 * Forwards playback updates for one spoken step onto the GuidanceController's event bus. Each
 * update is tagged with the route fix, index, count and text fixed when the callback was made.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.ux.DistanceStep;
import com.google.android.libraries.navigation.internal.ux.Milestone;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.uw.PlayState;
import com.google.android.libraries.navigation.internal.uw.PlaybackListener;

final class GuidanceCallback implements PlaybackListener {
    private final GuidanceController guidance;
    private final LocationFix route;
    private final int index;
    private final int count;
    private final String text;

    GuidanceCallback(GuidanceController guidance, LocationFix route, int index, int count, String text) {
        this.guidance = guidance;
        this.route = route;
        this.index = index;
        this.count = count;
        this.text = text;
    }

    @Override
    public final void onProgress(long progress) {
        // Posts one DistanceStep per progress report, carrying the raw progress value.
        this.guidance.eventBus.post(new DistanceStep(progress, this.route, this.index, this.count, this.text));
    }

    @Override
    public final void onPlayStateChanged(PlayState playState) {
        // Posts one Milestone per play-state change. Text may be null when no utterance was built
        // for the step.
        this.guidance.eventBus.post(new Milestone(playState, this.route, this.index, this.count, this.text));
    }
}
