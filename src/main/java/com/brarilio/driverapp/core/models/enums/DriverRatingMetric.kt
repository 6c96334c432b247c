/*
 * Lists driver rating metrics, with UNKNOWN as the first constant.
 */
package com.brarilio.driverapp.core.models.enums

enum class DriverRatingMetric {
    UNKNOWN,
    CUSTOMER_RATING,
    COMPLETION_RATE,
    DELIVERIES_LAST_MONTH
}
