/*
 * Declares the calls BlueDotAnimator answers: location, heading, zoom and camera inputs go in,
 * tick(timeMs) advances the animation, and updateRenderState copies the result into a PuckState.
 * It extends Closeable but redeclares close() without IOException, so callers need no
 * checked-exception handling.
 */
package com.google.android.libraries.navigation.internal.puck;

import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.events.MapEvent;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.location3.LocationUpdate;
import com.google.android.libraries.navigation.internal.render.PuckState;

import java.io.Closeable;

public interface LocationIndicator extends Closeable {
    @Override
    void close();

    void finishAnimation();

    boolean handleEvent(MapEvent event);

    void onVisibilityChanged(boolean visible);

    void reset();

    void restartPulse();

    void setAnimationEnabled(boolean enabled);

    void setLocation(LayerStore layerStore);

    void setStyle(LocationUpdate locationUpdate);

    void setZoomLevel(float zoomLevel);

    void start();

    void stopPulse();

    boolean tick(long timeMs);

    void updateRenderState(PuckState state);

    boolean updateHeading(float heading);

    boolean onLocationUpdate(GmmLocation location);
}
