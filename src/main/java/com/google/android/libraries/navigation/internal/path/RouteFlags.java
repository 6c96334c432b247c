/*
 * Holds route options and display toggles behind UiSettings, each a plain boolean read back
 * unchanged by its getter. Every option shown through an accessor starts true. Only highways,
 * ferries, tunnels and lanes have setters; tolls, traffic, speed limits, signs and landmarks can
 * be changed only through their public fields.
 */
package com.google.android.libraries.navigation.internal.path;

public class RouteFlags implements UiSettings {
    /**
     * Route options; the getters return these fields as they are, with no checks between them.
     */
    public boolean tollsAllowed = true;
    public boolean highwaysAllowed = true;
    public boolean ferriesAllowed = true;
    public boolean tunnelsAllowed = true;
    public boolean lanesAllowed = true;
    public boolean trafficAllowed = true;
    private boolean rerouting = false;
    private boolean recalculating = false;
    /**
     * Display toggles, read through the are…Shown getters.
     */
    public boolean speedLimitsShown = true;
    public boolean signsShown = true;
    public boolean landmarksShown = true;

    @Override
    public final void setHighwaysAllowed(boolean allowed) {
        highwaysAllowed = allowed;
    }

    @Override
    public final void setFerriesAllowed(boolean allowed) {
        ferriesAllowed = allowed;
    }

    @Override
    public final void setTunnelsAllowed(boolean allowed) {
        tunnelsAllowed = allowed;
    }

    @Override
    public final void setLanesAllowed(boolean allowed) {
        lanesAllowed = allowed;
    }

    @Override
    public final boolean areLanesAllowed() {
        return lanesAllowed;
    }

    @Override
    public final boolean isTrafficAllowed() {
        return trafficAllowed;
    }

    @Override
    public final boolean areSpeedLimitsShown() {
        return speedLimitsShown;
    }

    @Override
    public final boolean areSignsShown() {
        return signsShown;
    }

    @Override
    public final boolean areLandmarksShown() {
        return landmarksShown;
    }

    @Override
    public final boolean areTollsAllowed() {
        return tollsAllowed;
    }

    @Override
    public final boolean areHighwaysAllowed() {
        return highwaysAllowed;
    }

    @Override
    public final boolean areFerriesAllowed() {
        return ferriesAllowed;
    }

    @Override
    public final boolean areTunnelsAllowed() {
        return tunnelsAllowed;
    }
}
