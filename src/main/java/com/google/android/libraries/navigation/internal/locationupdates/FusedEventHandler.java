/*
 * Receives routing, configuration, speed-limit, compass and listening-state events and writes
 * their effect into the owning LocationUpdateManager's public fields. Every handler except
 * onCompassReading changes one field and then calls selectUpdater, so the updater choice reflects
 * the latest values. Compass readings go straight to the route updater instead.
 */
package com.google.android.libraries.navigation.internal.locationupdates;

import com.google.android.libraries.navigation.internal.locationevents.CompassReading;
import com.google.android.libraries.navigation.internal.locationevents.ListeningStateEvent;
import com.google.android.libraries.navigation.internal.model.ConfigHolder;
import com.google.android.libraries.navigation.internal.routeevents.RouteReroute;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;
import com.google.android.libraries.navigation.internal.vehicle2.SpeedLimitInfo;

final class FusedEventHandler {
    private final LocationUpdateManager manager;

    FusedEventHandler(LocationUpdateManager locationUpdateManager) {
        this.manager = locationUpdateManager;
    }

    public final void onCompassReading(CompassReading compassReading) {
        this.manager.routeUpdater.setConfig(compassReading);
    }

    public final void onConfigChanged(ConfigHolder configHolder) {
        this.manager.travelMode = configHolder.config.getTravelMode();
        this.manager.selectUpdater();
    }

    public final void onListeningState(ListeningStateEvent listeningStateEvent) {
        // A live compass makes selectUpdater prefer the compass updater unless a driving session
        // or suppression wins.
        this.manager.useCompass = listeningStateEvent.active;
        this.manager.selectUpdater();
    }

    public final void onReroute(RouteReroute routeReroute) {
        this.manager.travelMode = routeReroute.routeOrLocation.getEither().route.travelMode;
        this.manager.selectUpdater();
    }

    public final void onSessionChanged(RouteOrLocation routeOrLocation) {
        // An empty RouteOrLocation ends driving mode whatever the travel mode.
        this.manager.sessionActive = routeOrLocation.hasValue();
        this.manager.selectUpdater();
    }

    public final void onSpeedLimitChanged(SpeedLimitInfo speedLimitInfo) {
        this.manager.suppressed = speedLimitInfo.enabled;
        this.manager.selectUpdater();
    }
}
