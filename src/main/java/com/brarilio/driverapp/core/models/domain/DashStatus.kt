/*
 * Fixed set of seven dash states, with NONE as the first constant.
 */
package com.brarilio.driverapp.core.models.domain

enum class DashStatus {
    NONE,
    DASHING,
    READY_FOR_CHECKIN,
    PENDING,
    UPCOMING,
    FUTURE,
    CONFIRM_PRE_CLAIMED
}
