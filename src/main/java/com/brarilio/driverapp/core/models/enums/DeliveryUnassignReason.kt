/*
 * Lists the reasons a delivery can be unassigned, with no string mapping here.
 */
package com.brarilio.driverapp.core.models.enums

enum class DeliveryUnassignReason {
    DROP_OFF,
    ABANDON,
    UNASSIGN,
    AUTO_REASSIGN,
    MISSING_FETCH
}
