package com.google.android.libraries.navigation.internal.camera;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Converts between geographic coordinates and screen points in both directions and reports the
 * currently visible map region.
 */
public interface Projection
{
	public abstract Point toPoint(LatLng latLng);

	public abstract LatLng toLatLng(Point point);

	public abstract VisibleRegion getVisibleRegion();
}
