/*
 * Pairs a starting point's id and name with its encoded polyline strings.
 */
package com.brarilio.driverapp.core.models.domain

data class StartingPoint(
    val id: Int,
    val name: String,
    val encodedPolyline: List<String>
)
