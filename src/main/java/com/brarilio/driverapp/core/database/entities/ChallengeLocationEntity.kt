/*
 * Links a named, typed location to a challenge by its id.
 */
package com.brarilio.driverapp.core.database.entities

data class ChallengeLocationEntity(
    val id: Int,
    val challengeId: Int?,
    val name: String?,
    val type: Int?
)
