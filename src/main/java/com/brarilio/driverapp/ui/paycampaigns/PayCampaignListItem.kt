/*
 * Defines the sealed set of row types for a pay campaign list. Each row is an immutable data
 * class, so a `when` over the type must handle every subclass.
 */
package com.brarilio.driverapp.ui.paycampaigns

sealed class PayCampaignListItem {
    /**
     * doShow lets the row's visibility be decided by the consumer.
     */
    data class ReferralTextItem(val doShow: Boolean, val text: String) : PayCampaignListItem()
    data class PeakPayHeaderItem(val subTitle: String) : PayCampaignListItem()
    data class DasherChallengeItem(val title: String, val subTitle: CharSequence, val linkUrl: String) : PayCampaignListItem()
    data class StartingPointHeaderItem(val text: String) : PayCampaignListItem()
    data class PeakPayShiftItem(
        val payCampaignId: Int,
        val dateText: String,
        val timeSlotText: String,
        val peakPay: String?
    ) : PayCampaignListItem()

    data class NoPeakPayTextItem(val text: String) : PayCampaignListItem()
    data class FuturePeakPayTextItem(val doShow: Boolean, val text: String) : PayCampaignListItem()
}
