/*
 * Lets camera code written against CameraViewport drive a map. Size comes from the measured size
 * of the MapContext's view, the projection is the MapContext's LayerStore, and camera moves are
 * converted with CameraPositions.toCameraPosition and handed to the mapView object.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.animation.TimeInterpolator;
import android.view.View;
import com.google.android.libraries.navigation.internal.camera.CameraState;
import com.google.android.libraries.navigation.internal.camera3.CameraViewport;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;

/**
 * Adapts a map to the {@link CameraViewport} interface.
 */
public final class MapCameraAdapter implements CameraViewport {

    private final com.google.android.gms.maps.c mapView;
    private final LayerStore projection;
    private final View view;

    /**
     * Both MapContext values are read once here, so later changes to what mapContext returns are
     * not seen by this adapter.
     */
    public MapCameraAdapter(com.google.android.gms.maps.c mapView, MapContext mapContext) {
        this.mapView = mapView;
        this.projection = mapContext.getLayerStore();
        this.view = mapContext.getView();
    }

    @Override
    public final int getWidth() {
        // Measured sizes stay 0 until the view has been through a measure pass.
        return view.getMeasuredWidth();
    }

    @Override
    public final int getHeight() {
        return view.getMeasuredHeight();
    }

    @Override
    public final LayerStore getProjection() {
        return projection;
    }

    @Override
    public final void animateCamera(CameraState position, int durationMs, TimeInterpolator interpolator) {
        // A null position is ignored rather than passed on.
        if (position == null) {
            return;
        }
        // A positive durationMs picks the call that also takes the duration; zero or negative
        // picks the one-argument call. The interpolator is not passed on in either case.
        if (durationMs > 0) {
            mapView.j(
                    com.google.android.gms.maps.b.c(CameraPositions.toCameraPosition(position)), durationMs, null);
        } else {
            mapView.i(com.google.android.gms.maps.b.c(CameraPositions.toCameraPosition(position)));
        }
    }
}
