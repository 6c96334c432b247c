/*
 * Holds one immutable set of route-polyline display settings: a route list, a callout display
 * mode, a pin display mode and two flags, each returned by a PolylineOverrideConfig getter.
 * Callers reach the private constructor only through the package-visible one. equals accepts any
 * PolylineOverrideConfig and compares all five values, so instances compare by value against other
 * implementations too. hashCode mixes the same five values, so equal PolylineOverride instances
 * hash alike.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.alternates.AlternateDisplayMode;
import com.google.android.libraries.navigation.internal.directions2.DirectionsMapRequest;
import com.google.android.libraries.navigation.internal.route.RouteList;

final class PolylineOverride extends PolylineOverrideConfig {
    private final RouteList routeList;

    private final AlternateDisplayMode calloutsDisplayMode;

    private final DirectionsMapRequest.PinDisplayMode pinDisplayMode;

    private final boolean alwaysShowImportantMeasles;

    private final boolean allPathsAreActive;

    /**
     * Stores the arguments without null checks. equals and hashCode call methods on all three
     * reference fields, so a null route list or display mode makes them throw
     * NullPointerException.
     */
    private PolylineOverride(RouteList routeList, AlternateDisplayMode calloutsDisplayMode, DirectionsMapRequest.PinDisplayMode pinDisplayMode, boolean alwaysShowImportantMeasles, boolean allPathsAreActive) {
        super();

        this.routeList = routeList;

        this.calloutsDisplayMode = calloutsDisplayMode;

        this.pinDisplayMode = pinDisplayMode;

        this.alwaysShowImportantMeasles = alwaysShowImportantMeasles;

        this.allPathsAreActive = allPathsAreActive;
    }

    @Override
    public final RouteList getRouteList() {
        return routeList;
    }

    @Override
    public final AlternateDisplayMode getCalloutsDisplayMode() {
        return calloutsDisplayMode;
    }

    @Override
    public final DirectionsMapRequest.PinDisplayMode getPinDisplayMode() {
        return pinDisplayMode;
    }

    @Override
    public final boolean isAlwaysShowImportantMeasles() {
        return alwaysShowImportantMeasles;
    }

    @Override
    public final boolean isAllPathsAreActive() {
        return allPathsAreActive;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(other instanceof PolylineOverrideConfig) {
            PolylineOverrideConfig config = (PolylineOverrideConfig)other;
            // Values are compared in declaration order, and the first mismatch falls through to
            // the final false. Booleans compare with == and the rest with equals on this object's
            // own fields.
            if(this.routeList.equals(config.getRouteList())) {
                if(this.calloutsDisplayMode.equals(config.getCalloutsDisplayMode())) {
                    if(this.pinDisplayMode.equals(config.getPinDisplayMode())) {
                        if(this.alwaysShowImportantMeasles == config.isAlwaysShowImportantMeasles()) {
                            if(this.allPathsAreActive == config.isAllPathsAreActive()) {
                                return true;
                            }
                        }
                    }
                }
            }

        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.routeList.hashCode();
        // Each step XORs in the next field's hash and then multiplies by 1000003. Starting from
        // route hash h, the value after the pin step is ((((h ^ 1000003) * 1000003) ^
        // calloutsHash) * 1000003 ^ pinHash) * 1000003, with int overflow wrapping silently.
        hash = (hash ^ 1000003) * 1000003;
        hash ^= this.calloutsDisplayMode.hashCode();
        int pinHash = this.pinDisplayMode.hashCode();
        hash = (hash * 1000003 ^ pinHash) * 1000003;
        int measlesHash;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        if(this.alwaysShowImportantMeasles) {
            measlesHash = 1231;
        } else {
            measlesHash = 1237;
        }

        hash = measlesHash ^ hash;
        int activeHash;
        if(this.allPathsAreActive) {
            activeHash = 1231;
        } else {
            activeHash = 1237;
        }

        // Multiplication binds tighter than XOR, so this is activeHash ^ (hash * 1000003).
        return activeHash ^ hash * 1000003;
    }

    @Override
    public final String toString() {
        String routeListText = String.valueOf(this.routeList);
        String calloutsText = String.valueOf(this.calloutsDisplayMode);
        String pinText = String.valueOf(this.pinDisplayMode);
        boolean showMeasles = this.alwaysShowImportantMeasles;
        boolean allActive = this.allPathsAreActive;
        // The fixed labels total 116 characters and each boolean prints at most 5 ("false").
        // Adding 126 to the three text lengths therefore sizes the builder for the whole result.
        return ((new StringBuilder(126 + String.valueOf(routeListText).length() + String.valueOf(calloutsText).length() + String.valueOf(pinText).length())).append("PolylineOverride{routeList=").append(routeListText).append(", calloutsDisplayMode=").append(calloutsText).append(", pinDisplayMode=").append(pinText).append(", alwaysShowImportantMeasles=").append(showMeasles).append(", allPathsAreActive=").append(allActive).append("}")).toString();
    }

    // The trailing byte only gives this package-visible constructor its own signature.
    PolylineOverride(RouteList routeList, AlternateDisplayMode calloutsDisplayMode, DirectionsMapRequest.PinDisplayMode pinDisplayMode, boolean alwaysShowImportantMeasles, boolean allPathsAreActive, byte marker) {
        this(routeList, calloutsDisplayMode, pinDisplayMode, alwaysShowImportantMeasles, allPathsAreActive);
    }
}
