/*
 * Busyness levels from VERY_BUSY down to NOT_BUSY, plus an UNKNOWN constant.
 */
package com.brarilio.driverapp.core.models.enums

enum class BusyLevel {
    VERY_BUSY,
    BUSY,
    NORMAL,
    NOT_BUSY,
    UNKNOWN,
}
