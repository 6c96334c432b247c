/*
 * Pairs an encoded polyline segment with its starting point id.
 */
package com.brarilio.driverapp.core.database.entities

data class PolylineSegmentEntity(
    val startingPointId: Int,
    val encodedPolylineSegment: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore position, and copy
     * resets it to 0.
     */
    var position: Int = 0
}
