/*
 * Holds a named starting point and the date it was retrieved.
 */
package com.brarilio.driverapp.core.database.entities

import java.util.Date

data class StartingPointEntity(
    val id: Int,
    val name: String,
    val retrievalDate: Date
)
