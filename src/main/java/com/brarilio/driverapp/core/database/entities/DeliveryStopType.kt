/*
 * Names the two kinds of delivery stop: a pickup or a dropoff.
 */
package com.brarilio.driverapp.core.database.entities

enum class DeliveryStopType {
    PICKUP,
    DROPOFF
}
