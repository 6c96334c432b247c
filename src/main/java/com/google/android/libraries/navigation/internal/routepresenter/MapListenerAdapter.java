/*
 * Adapter that receives MapGestureListener callbacks and forwards most of them to one
 * RoutePresenter under differently named presenter methods. onFinish, onOverlayTap and onReset do
 * nothing.
 */
package com.google.android.libraries.navigation.internal.routepresenter;

import com.google.android.libraries.navigation.internal.incidents.MapTapEvent;
import com.google.android.libraries.navigation.internal.features.Event;
import com.google.android.libraries.navigation.internal.features.MapFeature;
import com.google.android.libraries.navigation.internal.features.TrackingConfig;
import com.google.android.libraries.navigation.internal.navstate.MapGestureListener;
import com.google.android.libraries.navigation.internal.routes.RouteKey;
import com.google.android.libraries.navigation.internal.session.CallbackHolder;

final class MapListenerAdapter implements MapGestureListener {
    private final RoutePresenter presenter;

    MapListenerAdapter(RoutePresenter routePresenter) {
        this.presenter = routePresenter;
    }

    /**
     * Each forward is a direct synchronous call on the shared presenter, with the argument passed
     * unchanged.
     */
    @Override
    public final void onCallback(CallbackHolder callbackHolder) {
        this.presenter.handleCallback(callbackHolder);
    }

    @Override
    public final void onCameraIdle(MapFeature mapFeature) {
        this.presenter.onStopSelected(mapFeature);
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onGestureEnd(TrackingConfig trackingConfig) {
        this.presenter.onTrafficEvent(trackingConfig);
    }

    @Override
    public final void onInteractionChanged(boolean interacting) {
        this.presenter.onFollowingChanged(interacting);
    }

    /**
     * The bearing value is handed to presenter.onZoomChanged as is; no conversion happens here.
     */
    @Override
    public final void onBearingChanged(float bearing) {
        this.presenter.onZoomChanged(bearing);
    }

    @Override
    public final void onMapTap(MapTapEvent mapTapEvent) {
        this.presenter.onSelectionEvent(mapTapEvent);
    }

    @Override
    public final void onOverlayTap(RouteKey routeKey) {
    }

    @Override
    public final void onReset() {
    }

    /**
     * The Event argument is ignored; the return value is whatever hasPendingUpdate reports at the
     * moment of the touch.
     */
    @Override
    public final boolean onTouchEvent(Event event) {
        return this.presenter.hasPendingUpdate();
    }
}
