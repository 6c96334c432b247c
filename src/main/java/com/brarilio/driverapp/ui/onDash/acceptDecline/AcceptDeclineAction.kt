/*
 * Enumerates four distinct action values: accept, add to route, see details and reserve spot.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

enum class AcceptDeclineAction {
    ACCEPT,
    ADD_TO_ROUTE,
    SEE_DETAILS,
    RESERVE_SPOT,
}
