/*
 * Wraps one LocationUpdate in a final field, and the class is final, so no subclass can add state.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.route.LocationUpdate;

public final class LocationHolder {
    public final LocationUpdate location;

    public LocationHolder(LocationUpdate location) {
        this.location = location;
    }
}
