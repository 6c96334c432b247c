/*
 * Lists distance units, metric and imperial, with no conversion logic here.
 */
package com.brarilio.driverapp.core.models.enums

enum class DistanceUnit {
    METERS,
    KILOMETERS,
    FEET,
    MILES
}
