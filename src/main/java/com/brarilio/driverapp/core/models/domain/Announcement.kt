/*
 * Immutable announcement record whose equality, hash and text form cover all six properties, so
 * instances can be compared or used as keys by content.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

class Announcement(
        val id: String,
        val title: String,
        val body: String,
        val creationTime: Date,
        val imageUrl: String,
        val read: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Announcement) return false

        // Date equality compares millisecond values, so two announcements differ if their creation
        // times differ by even one millisecond.
        return id == other.id &&
                title == other.title &&
                body == other.body &&
                creationTime == other.creationTime &&
                imageUrl == other.imageUrl &&
                read == other.read
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + creationTime.hashCode()
        result = 31 * result + imageUrl.hashCode()
        // The read flag adds 1 when true and 0 when false, so a read and an unread copy with
        // otherwise equal fields hash exactly one apart.
        result = 31 * result + (if (read) 1 else 0)
        return result
    }

    /**
     * The read property is labelled isRead in the output.
     */
    override fun toString(): String =
            "Announcement(id=$id, " +
                "title=$title, " +
                "body=$body, " +
                "creationTime=$creationTime, " +
                "imageUrl=$imageUrl, " +
                "isRead=$read)"
}
