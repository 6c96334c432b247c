package com.brarilio.driverapp.core.database.entities

/**
 * Rows that differ only by id compare equal and hash alike.
 */
data class DasherRewardsTierQualificationEntity(
    val parentStatusCreatedAtTime: Long,
    val type: String?,
    val title: String,
    val requiredDescription: String,
    val obtainedDescription: String
) {
    // Declared outside the constructor, so not part of equals/hashCode/toString
    var id: Int = 0
}
