package com.brarilio.driverapp.ui.paycampaigns

/**
 * Sealed, so a when over the item kinds is exhaustive and a new subtype must be handled there.
 */
sealed class PayCampaignListItem {
    data class ReferralText(val doShow: Boolean, val text: String) : PayCampaignListItem()
    data class PeakPayHeader(val subTitle: String) : PayCampaignListItem()
    data class DasherChallengeItem(val title: String, val subTitle: CharSequence, val linkUrl: String) : PayCampaignListItem()
    data class StartingPointHeader(val text: String) : PayCampaignListItem()
    data class PeakPayShift(
        val payCampaignId: Int,
        val dateText: String,
        val timeSlotText: String,
        val peakPay: String?
    ) : PayCampaignListItem()

    data class NoPeakPayText(val text: String) : PayCampaignListItem()
    data class FuturePeakPayText(val doShow: Boolean, val text: String) : PayCampaignListItem()
}
