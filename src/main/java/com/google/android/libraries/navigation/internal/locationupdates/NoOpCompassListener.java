/*
 * Fills the LocationUpdater role with methods that all do nothing. While LocationUpdateManager has
 * it selected, during a driving session or while suppressed, no heading or status reaches
 * listeners. Listener registration is ignored too, so switching to it and back leaves nothing to
 * undo.
 */
package com.google.android.libraries.navigation.internal.locationupdates;

import com.google.android.libraries.navigation.internal.locationevents.CompassReading;
import com.google.android.libraries.navigation.internal.location.LocationUpdater;
import com.google.android.libraries.navigation.internal.location.NavigationListener;
import com.google.android.libraries.navigation.internal.location.UpdateFrequency;

public final class NoOpCompassListener implements LocationUpdater {
    @Override
    public final void addListener(NavigationListener navigationListener) {
    }

    @Override
    public final void removeListener(NavigationListener navigationListener) {
    }

    @Override
    public final void setConfig(CompassReading compassReading) {
    }

    @Override
    public final void setFrequency(UpdateFrequency updateFrequency) {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
