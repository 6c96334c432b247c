package com.brarilio.driverapp.core.models.domain

import java.util.Date

/**
 * Hot Zones information
 */
data class HotZonesWithRefreshTime(
    val nextRefreshAt: Date?,
    val hotZonesList: List<HotZone>
)
