/*
 * Records an entered weight against the expected weight for the row that parentId names.
 */
package com.brarilio.driverapp.core.database.entities

data class PickItemWeightEntity(
    val id: Long,
    val parentId: Long,
    val weightEntered: Double,
    val weightExpected: Double
)
