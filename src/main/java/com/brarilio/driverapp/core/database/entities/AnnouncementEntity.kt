/*
 * Holds one announcement with its urgency and read flag; its title, body and image URL may be
 * absent.
 */
package com.brarilio.driverapp.core.database.entities

import com.brarilio.driverapp.core.models.enums.AnnouncementUrgency
import java.util.Date

data class AnnouncementEntity(
    val id: String,
    val title: String?,
    val body: String?,
    val creationTime: Date,
    val imageUrl: String?,
    val urgency: AnnouncementUrgency,
    val isRead: Boolean
)
