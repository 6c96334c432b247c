package com.brarilio.driverapp.engagement

/**
 * The targets a deep link can name; MainActivity opens the matching section.
 */
enum class NotificationType {
    REFERRAL,
    PROMO,
    OPEN_APP,
    OPEN_DRIVE_SCREENING,
    EARNINGS,
    EARNINGS_WEEKLY_ADJUSTMENT,
    SCHEDULE_AVAILABLE,
    NOTIFICATION_CENTER,
    PROMOTIONS
}
