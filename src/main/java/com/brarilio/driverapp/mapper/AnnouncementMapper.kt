/*
 * Converts announcements between the network, database and domain shapes: responses become stored
 * entities, and stored entities become domain announcements. The caller supplies the read flag
 * when an entity is created.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.AnnouncementEntity
import com.brarilio.driverapp.core.models.domain.Announcement
import com.brarilio.driverapp.core.models.enums.AnnouncementUrgency
import com.brarilio.driverapp.core.models.network.response.AnnouncementResponse

object AnnouncementMapper {

    /**
     * Null title, body or image URL become empty strings. The entity's urgency is not passed to
     * the domain announcement.
     */
    fun toAnnouncement(entity: AnnouncementEntity) =
        Announcement(
            entity.id,
            entity.title ?: "",
            entity.body ?: "",
            entity.creationTime,
            entity.imageUrl ?: "",
            entity.isRead
        )

    fun toAnnouncement(entity: List<AnnouncementEntity>): List<Announcement> {
        return entity.map { toAnnouncement(it) }
    }

    fun toEntity(
        response: AnnouncementResponse,
        isAnnouncementRead: Boolean
    ): AnnouncementEntity {

        // The response's raw urgency value is converted into an AnnouncementUrgency before it is
        // stored.
        val urgency = AnnouncementUrgency.toAnnouncementUrgency(response.urgency)

        return AnnouncementEntity(
            response.id,
            response.title,
            response.body,
            response.createdAt,
            response.imageUrl,
            urgency,
            isAnnouncementRead
        )
    }
}
