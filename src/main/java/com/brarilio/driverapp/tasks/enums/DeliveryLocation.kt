/*
 * Delivery locations with wire names. CUSTOMER alone has none and keeps null.
 */
package com.brarilio.driverapp.tasks.enums

enum class DeliveryLocation(val deliveryLocationName: String? = null) {
    CUSTOMER(null),
    FRONT_DOOR("front_door"),
    FRONT_DESK("front_desk"),
    OTHER_LOCATION("other_location"),
    UNKNOWN("unknown")
}
