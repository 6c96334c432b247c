/*
 * Pairs one starting point entity with the polyline segment entities of its zones, empty by
 * default.
 */
package com.brarilio.driverapp.core.database.aggregate

import com.brarilio.driverapp.core.database.entities.PolylineSegmentEntity
import com.brarilio.driverapp.core.database.entities.StartingPointEntity

class StartingPointAggregate {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var startingPoint: StartingPointEntity

    var startingPointZones: List<PolylineSegmentEntity> = listOf()
}
