/*
 * Lists the bonus kinds a response can carry, including an UNKNOWN constant.
 */
package com.brarilio.driverapp.core.models.network.response

enum class BonusType {
    UNKNOWN,
    DASH_ANYTIME,
    MILEAGE,
    MORE_DELIVERIES
}
