/*
 * Pairs a starting point entity with its polyline segment entities so the two can be passed around
 * and compared as one value. Equality and hashing cover both fields.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

import com.brarilio.driverapp.core.database.entities.PolylineSegmentEntity
import com.brarilio.driverapp.core.database.entities.StartingPointEntity

/**
 * Wraps a [StartingPointEntity] together with its related [PolylineSegmentEntity]s.
 */
class StartingPointDataModel(
    val startingPoint: StartingPointEntity,
    val encodedPolyline: List<PolylineSegmentEntity>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StartingPointDataModel) return false

        if (startingPoint != other.startingPoint) return false
        // Segments are compared in list order, so the same segments in a different sequence make
        // two models unequal.
        if (encodedPolyline != other.encodedPolyline) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode uses the same two fields that equals checks, so models that are equal also hash
        // alike.
        var result = startingPoint.hashCode()
        result = 31 * result + encodedPolyline.hashCode()
        return result
    }

    override fun toString(): String {
        return "StartingPointDataModel(startingPoint=$startingPoint, encodedPolyline=$encodedPolyline)"
    }
}
