/*
 * Converts an internal camera state into the Maps API CameraPosition by passing bearing, tilt,
 * zoom and target to its builder.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.camerastate.CameraState;

public final class CameraPositions {
    public static CameraPosition toCameraPosition(CameraState cameraState) {
        // A null state maps to a null position rather than throwing.
        if (cameraState == null) {
            return null;
        }
        LatLngPoint target = cameraState.target;
        CameraPosition.a builder = CameraPosition.n();
        builder.a(cameraState.bearing);
        builder.d(cameraState.tilt);
        builder.e(cameraState.zoom);
        // Target coordinates are copied into a new LatLng from the point's latitude and longitude.
        builder.c(new LatLng(target.latitude, target.longitude));
        return builder.b();
    }
}
