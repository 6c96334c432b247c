/*
 * Holds two display switches, and both constructors leave showLabels and showTraffic false on
 * every instance.
 */
package com.google.android.libraries.navigation.internal.session;

public class NavigationDisplayFlags {
    public final boolean showLabels;
    public final boolean showTraffic;

    public NavigationDisplayFlags() {
        this(false, false);
    }

    private NavigationDisplayFlags(boolean showTraffic, boolean showLabels) {
        this.showTraffic = false;
        this.showLabels = false;
    }
}
