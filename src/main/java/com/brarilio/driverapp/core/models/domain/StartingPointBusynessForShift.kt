/*
 * Pairs a starting point name with its busyness level.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.BusyLevel

data class StartingPointBusynessForShift(val spName: String, val busynessStatus: BusyLevel)
