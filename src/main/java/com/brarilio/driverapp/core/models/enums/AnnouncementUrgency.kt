/*
 * Converts announcement urgency to and from its enum-name string. Parsing returns NONE for null,
 * empty or unmatched input, so every string yields a constant.
 */
package com.brarilio.driverapp.core.models.enums

enum class AnnouncementUrgency {
    NORMAL,
    HIGH,
    NONE;

    companion object {
        @JvmStatic
        fun fromAnnouncementUrgency(urgency: AnnouncementUrgency): String {
            return urgency.name
        }

        @JvmStatic
        fun toAnnouncementUrgency(raw: String?): AnnouncementUrgency {
            return if (raw == null || raw.isEmpty()) {
                AnnouncementUrgency.NONE
            } else when (raw.uppercase()) {
                AnnouncementUrgency.NORMAL.name -> AnnouncementUrgency.NORMAL
                AnnouncementUrgency.HIGH.name -> AnnouncementUrgency.HIGH
                else -> {
                    AnnouncementUrgency.NONE
                }
            }
        }
    }
}
