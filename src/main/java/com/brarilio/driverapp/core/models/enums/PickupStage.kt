/*
 * Two pickup stages: heading to the store and at the store.
 */
package com.brarilio.driverapp.core.models.enums

enum class PickupStage {
    PICKING_UP_GOING_TO_STORE,
    PICKING_UP_AT_STORE,
}
