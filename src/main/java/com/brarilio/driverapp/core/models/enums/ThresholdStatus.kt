/*
 * States for comparing an entered value against minimum and maximum limits.
 */
package com.brarilio.driverapp.core.models.enums

enum class ThresholdStatus {
    UNKNOWN,
    BLANK,
    BELOW_MIN_THRESHOLD,
    OVER_MAX_THRESHOLD
}
