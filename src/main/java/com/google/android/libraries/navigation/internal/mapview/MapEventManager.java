/*
 * Receives tap and pick events from a map and hands them to whichever marker, POI and overlay
 * listeners are currently set. attachMap registers p.a, the tapHandler and a SingleTapForwarder
 * with the map; the forwarder calls back into notifyTapped, notifyPointPicked and
 * onPointOfInterestPick. Every listener starts out null, and an event for an unset listener is
 * dropped. Each method that touches the listeners begins with uiThreadChecker.a(), and any
 * RemoteException from a listener is rethrown as the unchecked RuntimeRemoteException. Both pick
 * paths and release end with toolbar.a().
 */
package com.google.android.libraries.navigation.internal.mapview;

import android.os.RemoteException;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.acd.l_2;
import com.google.android.libraries.navigation.internal.acd.r;
import com.google.android.libraries.navigation.internal.camera.dd;
import com.google.android.libraries.navigation.internal.mapview.aq;
import com.google.android.libraries.navigation.internal.mapview.e_2;
import com.google.android.libraries.navigation.internal.mapview.p;
import com.google.android.libraries.navigation.internal.proto.ab;
import com.google.android.libraries.navigation.internal.sq.am;

/**
 * Manages a map's tap and pick events and forwards them to the registered listeners.
 */
public final class MapEventManager {

    private final dd toolbar;
    private final aq overlayRenderer;

    private final p tapHandler;
    private am markerListener;
    private com.google.android.libraries.navigation.internal.sq.bb poiListener;
    private com.google.android.libraries.navigation.internal.sq.aq overlayListener;

    private final r uiThreadChecker;
    private final e_2 conversionUtils;

    public MapEventManager(aq overlayRenderer, dd toolbar) {
        // Supplies the default checker r.a and the conversion helper e_2.a_5 to the private
        // constructor.
        this(overlayRenderer, toolbar, r.a,
                e_2.a_5);
    }

    public final void attachMap(ab googleMap) {
        uiThreadChecker.a();
        l_2.b(googleMap, "MapEventManagerPhoenix.phoenixGoogleMap");
        // All three registrations go to the same map; tapHandler was built around overlayRenderer
        // in the constructor, and SingleTapForwarder keeps this manager so pick and tap callbacks
        // come back here.
        googleMap.a(p.a);
        googleMap.a(tapHandler);
        googleMap.a(new SingleTapForwarder(this));
    }

    /**
     * Notifies the overlay listener that the specified point has been tapped.
     */
    final void notifyTapped(h1 point) {
        uiThreadChecker.a();
        l_2.b(point, "point");
        // Taps with no overlay listener are ignored; unlike the pick paths, a tap never calls
        // toolbar.a().
        if (overlayListener == null) {
            return;
        }
        try {
            overlayListener.a(
                    e_2.a(point.y0()));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private MapEventManager(
            aq overlayRenderer, dd toolbar,
            r uiThreadChecker, e_2 conversionUtils) {
        this.overlayRenderer = l_2.b(overlayRenderer,
                "MapEventManagerPhoenix.overlayRendererManagerPhoenix");
        this.toolbar = l_2.b(toolbar, "MapToolbar");
        this.uiThreadChecker = l_2.b(uiThreadChecker,
                "MapEventManagerPhoenix.uiThreadChecker");
        this.conversionUtils = l_2.b(conversionUtils, "conversionUtils");
        // tapHandler is built around the same overlayRenderer stored above.
        this.tapHandler = new p(overlayRenderer);

        markerListener = null;
        overlayListener = null;
    }

    /**
     * Sets the marker listener.
     */
    public final void setMarkerListener(am listener) {
        uiThreadChecker.a();
        markerListener = listener;
    }

    /**
     * Sets the point of interest listener.
     */
    public final void setPoiListener(com.google.android.libraries.navigation.internal.sq.bb listener) {
        uiThreadChecker.a();
        // tapHandler.a receives true for a non-null listener and false for null, so it tracks
        // whether a POI listener is set.
        tapHandler.a(listener != null);
        poiListener = listener;
    }

    /**
     * Sets the overlay listener.
     */
    public final void setOverlayListener(com.google.android.libraries.navigation.internal.sq.aq listener) {
        uiThreadChecker.a();
        overlayListener = listener;
    }

    public final void onPointOfInterestPick(com.google.android.libraries.navigation.internal.adm.bb poi, h1 point) {
        uiThreadChecker.a();
        try {
            if (poiListener != null) {
                // e_2.a may yield null for this poi and point; then the listener is skipped but
                // toolbar.a() still runs.
                PointOfInterest poiWrapper = e_2.a(poi, point);
                if (poiWrapper != null) {
                    try {
                        poiListener.a(poiWrapper);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
            }
        } finally {
            // In finally, so toolbar.a() runs whether no listener is set, the conversion returned
            // null, or the listener threw.
            toolbar.a();
        }
    }

    public final void release() {
        uiThreadChecker.a();
        // Only calls toolbar.a(); listeners and the map registrations stay as they are.
        toolbar.a();
    }

    /**
     * Notifies that point has been picked.
     */
    final void notifyPointPicked(h1 point) {
        uiThreadChecker.a();
        l_2.b(point, "point");
        // The LatLng is computed even when no marker listener is set.
        LatLng eventLatLng = e_2.a(point.y0());

        // overlayRenderer.b() runs for every picked point, before and regardless of the marker
        // listener.
        overlayRenderer.b();

        try {
            if (markerListener != null) {
                try {
                    markerListener.a(eventLatLng);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        } finally {
            // As in onPointOfInterestPick, toolbar.a() runs even when the listener is absent or
            // throws.
            toolbar.a();
        }
    }
}
