/*
 * Wraps a RouteLeg message, reading its fields with flag-bit checks, using default instances for
 * absent messages, and building one LegStep per step. Optional values such as extraInfo and
 * subtitle are returned only when their bit in data.flags is set, and null otherwise. isOffline
 * combines flag bit 256 with the travel mode, and asks BikeshareClassifier for bikesharing routes.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.navevents2.DrivingSession;
import com.google.android.libraries.navigation.internal.navevents2.RouteBadge;
import com.google.android.libraries.navigation.internal.navevents2.RouteLeg;
import com.google.android.libraries.navigation.internal.navevents2.Timestamp;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.zt.ae;

import java.util.List;

public final class Route2 {
    public final RouteLeg data;
    private final boolean offlineRoute;
    /**
     * Holds one LegStep per entry of data.steps, in the same order, filled in by the constructor.
     */
    public final LegStep[] paths;

    public Route2(RouteLeg routeLeg) {
        this(routeLeg, false);
    }

    private final List<RouteBadge> getBadges() {
        return this.data.badges;
    }

    public final String describe() {
        String[] strArr = new String[this.paths.length];
        for (int i = 0; i < this.paths.length; i++) {
            strArr[i] = this.paths[i].describe();
        }
        // offlineRoute is read only here, for the description; it does not feed isOffline.
        return ae.a(this).a("isOfflineRoute", this.offlineRoute).a("paths", strArr).toString();
    }

    public final DrivingSession getTravelInfo() {
        DrivingSession defaultInstance = this.data.travelInfo;
        return defaultInstance == null ? DrivingSession.DEFAULT_INSTANCE : defaultInstance;
    }

    public final boolean isOffline() {
        // An unrecognized travel mode number maps to null and is then treated as DRIVE.
        TravelMode mode = TravelMode.forNumber(getTravelInfo().travelMode);
        boolean sideToSide;
        if (mode == null) {
            mode = TravelMode.DRIVE;
        }
        // Outside bikesharing the result is just bit 256 of the flags. For bikesharing the bit
        // must be set and the classifier must also report a bikeshare type. For example, flags 256
        // with a classifier result of NONE gives false.
        if (mode != TravelMode.BIKESHARING) {
            return (this.data.flags & 256) != 0;
        }
        if ((this.data.flags & 256) != 0) {
            BikeshareType detectBikeshareType = BikeshareClassifier.detectBikeshareType(this);
            if (detectBikeshareType.bikeshare) {
                sideToSide = true;
                return sideToSide;
            }
        }
        sideToSide = false;
        return sideToSide;
    }

    public final Timestamp getExtraInfo() {
        // Returns null when bit 262144 is clear. When the bit is set, a missing message is
        // replaced by the default instance.
        if ((this.data.flags & 262144) != 0) {
            Timestamp extraInfo = this.data.extraInfo;
            return extraInfo == null ? Timestamp.DEFAULT_INSTANCE : extraInfo;
        }
        return null;
    }

    public final boolean hasPrimaryFlag() {
        return (this.data.flags & 1) != 0;
    }

    public final String getTitle() {
        return this.data.title;
    }

    public final boolean hasSecondaryFlag() {
        return (this.data.flags & 2) != 0;
    }

    public final String getLabel() {
        return this.data.label;
    }

    public final String getSubtitle() {
        // Returns null unless bit 1048576 is set; the two flag methods above test bits 1 and 2 in
        // the same way.
        if ((this.data.flags & 1048576) != 0) {
            return this.data.subtitle;
        }
        return null;
    }

    /**
     * Each step is wrapped once here, so paths has exactly routeLeg.steps.size() entries.
     */
    public Route2(RouteLeg routeLeg, boolean z) {
        this.data = routeLeg;
        this.offlineRoute = z;
        this.paths = new LegStep[routeLeg.steps.size()];
        for (int i = 0; i < this.paths.length; i++) {
            this.paths[i] = new LegStep(routeLeg.steps.get(i));
        }
    }

    public final boolean hasBadge(RouteBadge.BadgeType badgeType) {
        return containsBadge(getBadges(), badgeType);
    }

    private static boolean containsBadge(List<RouteBadge> list, RouteBadge.BadgeType badgeType) {
        for (RouteBadge badge : list) {
            // Unknown badge numbers count as UNKNOWN_BADGE_TYPE, so asking for that type also
            // matches them.
            RouteBadge.BadgeType forNumber = RouteBadge.BadgeType.forNumber(badge.type);
            if (forNumber == null) {
                forNumber = RouteBadge.BadgeType.UNKNOWN_BADGE_TYPE;
            }
            if (forNumber == badgeType) {
                return true;
            }
        }
        return false;
    }
}
