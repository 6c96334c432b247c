/*
 * Bikeshare kinds, each carrying a flag for whether it counts as bikesharing; only NONE has the
 * flag false.
 */
package com.google.android.libraries.navigation.internal.route;

public enum BikeshareType {
    NONE(false),
    DOCKLESS_BIKESHARING(true),
    DOCKED_BIKESHARING(true);

    public final boolean bikeshare;

    BikeshareType(boolean bikeshare) {
        this.bikeshare = bikeshare;
    }
}
