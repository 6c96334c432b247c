/*
 * Bridges updater callbacks to the event bus: each NavigationListener call is posted as an event
 * on the owning LocationUpdateManager's bus. The manager gives one instance to whichever updater
 * is active, so subscribers see the same event types whatever the source.
 */
package com.google.android.libraries.navigation.internal.locationupdates;

import com.google.android.libraries.navigation.internal.locationevents.LocationUpdateEvent;
import com.google.android.libraries.navigation.internal.locationevents.StatusEvent;
import com.google.android.libraries.navigation.internal.location.NavigationListener;
import com.google.android.libraries.navigation.internal.navproto.LocationProto;

final class ListenerForwarder implements NavigationListener {
    private final LocationUpdateManager manager;

    ListenerForwarder(LocationUpdateManager locationUpdateManager) {
        this.manager = locationUpdateManager;
    }

    @Override
    public final void onLocationUpdate(float heading, float value, Float optionalValue, LocationProto.Source source, LocationProto.Quality quality, float minValue, float maxValue) {
        // Source and quality are reduced to their numeric values, with null kept as null.
        this.manager.eventBus.post(new LocationUpdateEvent(heading, value, optionalValue, source == null ? null : Integer.valueOf(source.value), quality == null ? null : Integer.valueOf(quality.value), minValue, maxValue));
    }

    @Override
    public final void onStatusChanged(int status) {
        this.manager.eventBus.post(new StatusEvent(status));
    }
}
