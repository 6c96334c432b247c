/*
 * The statuses a route retrieval can report, from OK to cancellation.
 */
package com.brarilio.android.navigation.common.model

enum class RouteStatusType {
    OK,
    LOCATION_UNKNOWN,
    LOCATION_DISABLED,
    NETWORK_ERROR,
    NO_ROUTE_FOUND,
    WAYPOINT_ERROR,
    QUOTA_CHECK_FAILED,
    ROUTE_CANCELED
}
