/*
 * Holds one reward entry keyed to a parent status by its creation time, with value equality over
 * the four constructor properties.
 */
package com.brarilio.driverapp.core.database.entities

public class DasherRewardEntity(
    public val parentStatusCreatedAtTime: Long,
    public val type: String?,
    public val title: String,
    public val description: String
) {

    /**
     * displayOrder is mutable and left out of equals, hashCode and toString, so rewards differing
     * only in order are equal and reordering leaves their hash unchanged.
     */
    public var displayOrder: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DasherRewardEntity) return false

        if (parentStatusCreatedAtTime != other.parentStatusCreatedAtTime) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    /**
     * type is the only nullable property, and a null type adds 0 to the fold.
     */
    override fun hashCode(): Int {
        var result = parentStatusCreatedAtTime.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "DasherRewardEntity(parentStatusCreatedAtTime=$parentStatusCreatedAtTime, type=$type, title=$title, description=$description)"
    }
}
