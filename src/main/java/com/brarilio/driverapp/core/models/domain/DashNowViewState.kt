package com.brarilio.driverapp.core.models.domain

import org.joda.time.DateTime

/**
 * What the dash-now screen lists for a starting point: its pay campaigns (shown only when
 * shouldDisplayPayCampaigns), the end times a dash can run until, the explanation row above them
 * and the starting point's busyness text.
 */
data class DashNowViewState(
    val payCampaignHeader: PayCampaignHeader?,
    val payCampaigns: List<PayCampaign>,
    val timeSlots: List<DateTime>,
    val shouldDisplayPayCampaigns: Boolean,
    val endTime: TimeSlotsExplanation,
    val busyness: String
)
