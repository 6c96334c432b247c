/*
 * Adapts a camera layer store to the Projection interface, converting between screen pixels and
 * latitude/longitude through integer world points. Both directions go through CameraMath and
 * PointConversions, and both return null whenever the CameraMath call returns null.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import android.graphics.Point;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.PointConversions;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.markers.Projection;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.zt.ae;

public final class CameraProjection implements Projection {
    private final LayerStore camera;

    public CameraProjection(LayerStore camera) {
        this.camera = camera;
    }

    @Override
    public final LatLngPoint toLatLng(Point point) {
        // A fresh 8-element float scratch array is allocated on each call and handed to
        // screenToWorld.
        IntPoint worldPoint = CameraMath.screenToWorld(
                this.camera, point.x, point.y, new float[8]);
        return worldPoint == null ? null : PointConversions.toLatLngPoint(worldPoint);
    }

    @Override
    public final String toString() {
        return ae.a(this).a("camera", this.camera).toString();
    }

    @Override
    public final Point toScreenPoint(LatLngPoint point) {
        int[] pixel = CameraMath.projectToScreen(this.camera, PointConversions.toWorldPoint(point));
        // The returned array holds x at index 0 and y at index 1.
        return pixel == null ? null : new Point(pixel[0], pixel[1]);
    }
}
