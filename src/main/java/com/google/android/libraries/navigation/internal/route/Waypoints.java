/*
 * Static helpers for waypoints. checkWaypointCount passes the condition i >= 2 and a message to
 * Preconditions, then returns its argument. getPlaceName maps special entity types (my location,
 * home, work) to localized strings, then tries the station's options or query text, then the route
 * status label, and otherwise falls back to a localized unnamed-location string. Absent nested
 * messages are read as their default instances throughout.
 */
package com.google.android.libraries.navigation.internal.route;

import android.content.Context;

import com.google.android.apps.gmm.personalplaces.R;
import com.google.android.libraries.navigation.internal.navevents2.PlaceOptions;
import com.google.android.libraries.navigation.internal.navevents2.PlaceQuery;
import com.google.android.libraries.navigation.internal.navevents2.PlaceStatus;
import com.google.android.libraries.navigation.internal.navevents2.RouteStatus;
import com.google.android.libraries.navigation.internal.p.UpcomingDashState;
import com.google.android.libraries.navigation.internal.zt.Preconditions;

public final class Waypoints {
    public static int checkWaypointCount(int i) {
        Preconditions.a(i >= 2, "Need at least 2 waypoints, but actually %s", i);
        return i;
    }

    public static String getPlaceName(Context context, RouteStatus routeStatus) {
        Preconditions.a(routeStatus);
        // The entity type takes priority: my location, home and work return fixed localized
        // strings before any stored name is read.
        PlaceQuery.EntityType entityType = getEntityType(routeStatus);
        if (entityType == PlaceQuery.EntityType.ENTITY_TYPE_MY_LOCATION) {
            return context.getString(UpcomingDashState.MY_LOCATION);
        }
        if (entityType == PlaceQuery.EntityType.ENTITY_TYPE_HOME) {
            return context.getString(R.string.HOME_LOCATION);
        }
        if (entityType == PlaceQuery.EntityType.ENTITY_TYPE_WORK) {
            return context.getString(R.string.WORK_LOCATION);
        }
        PlaceStatus defaultInstance = routeStatus.station != null ? routeStatus.station : PlaceStatus.DEFAULT_INSTANCE;
        // Bit 2 of the station's sequence selects the options branch. When it is set, only the
        // options are consulted, and the query and route label are skipped.
        if ((defaultInstance.sequence & 2) != 0) {
            PlaceOptions defaultInstance2 = defaultInstance.options != null ? defaultInstance.options : PlaceOptions.DEFAULT_INSTANCE;
            // The options' own name wins when flag bit 1 is set, even if that name is empty;
            // otherwise the first of names is used, if any.
            if ((defaultInstance2.flags & 1) != 0) {
                return defaultInstance2.name;
            }
            if (defaultInstance2.names.size() > 0) {
                return defaultInstance2.names.get(0);
            }
        } else {
            // Query text is used only when the query's bit 1 is set and the text is non-empty.
            // Otherwise the route label is tried, under bit 8 of the status.
            if (((defaultInstance.query != null ? defaultInstance.query : PlaceQuery.DEFAULT_INSTANCE).flags & 1) != 0) {
                PlaceQuery defaultInstance3 = defaultInstance.query != null ? defaultInstance.query : PlaceQuery.DEFAULT_INSTANCE;
                if (!defaultInstance3.text.isEmpty()) {
                    return defaultInstance.query != null ? defaultInstance.query.text : PlaceQuery.DEFAULT_INSTANCE.text;
                }
            }
            if ((routeStatus.status & 8) != 0 && !routeStatus.label.isEmpty()) {
                return routeStatus.label;
            }
        }
        // Reached whenever no branch above returned a name.
        return context.getString(UpcomingDashState.UNNAMED_LOCATION);
    }

    private static PlaceQuery.EntityType getEntityType(RouteStatus routeStatus) {
        PlaceStatus defaultInstance = routeStatus.station != null ? routeStatus.station : PlaceStatus.DEFAULT_INSTANCE;
        PlaceQuery defaultInstance2 = defaultInstance.query != null ? defaultInstance.query : PlaceQuery.DEFAULT_INSTANCE;
        // Without bit 256 on the station's query, the rank is not read and the type is
        // ENTITY_TYPE_DEFAULT. An unknown rank number also maps to ENTITY_TYPE_DEFAULT.
        if ((defaultInstance2.flags & 256) != 0) {
            PlaceStatus defaultInstance3 = routeStatus.station != null ? routeStatus.station : PlaceStatus.DEFAULT_INSTANCE;
            PlaceQuery defaultInstance4 = defaultInstance3.query != null ? defaultInstance3.query : PlaceQuery.DEFAULT_INSTANCE;
            PlaceQuery.EntityType forNumber = PlaceQuery.EntityType.forNumber(defaultInstance4.rank);
            return forNumber == null ? PlaceQuery.EntityType.ENTITY_TYPE_DEFAULT : forNumber;
        }
        return PlaceQuery.EntityType.ENTITY_TYPE_DEFAULT;
    }
}
