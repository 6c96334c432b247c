/*
 * Declares abstract storage operations for announcements: a bulk insert, full and filtered reads,
 * marking an announcement read, lookup by id and deletion, with every body left to subclasses.
 */
package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.AnnouncementEntity
import com.brarilio.driverapp.core.models.enums.AnnouncementUrgency

abstract class AnnouncementDao {

    abstract fun insertAnnouncements(announcements: List<AnnouncementEntity>): LongArray

    abstract fun getAllAnnouncements(): List<AnnouncementEntity>

    /**
     * With no arguments, minLevel is HIGH and includeRead is false, so callers only pass values to
     * change the threshold or the read filter.
     */
    abstract fun getUnreadHighPriorityMessages(minLevel: AnnouncementUrgency = AnnouncementUrgency.HIGH, includeRead: Boolean = false): List<AnnouncementEntity>

    /**
     * isRead defaults to true, so a caller must pass false explicitly to store the opposite value.
     */
    abstract fun markAnnouncementRead(id: String, isRead: Boolean = true): Int

    /**
     * Removes every announcement, read or not, and returns how many rows were removed.
     */
    abstract fun deleteAllAnnouncements(): Int

    abstract fun findAnnouncement(id: String): AnnouncementEntity?

    abstract fun isAnnouncementRead(id: String): Boolean
}
