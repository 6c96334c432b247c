/*
 * Holds a pay campaign's detail text and one criteria flag: header, starting point, description,
 * two criteria and schedule button text.
 */
package com.brarilio.driverapp.ui.paycampaigns.paycampaignstate

data class PayCampaignDetailsViewState(
    val headerTitle: String,
    val startingPointName: String,
    val payCampaignDescription: String,
    val doShowCriteria: Boolean,
    val criteriaOne: String,
    val criteriaTwo: String,
    val scheduleButtonText: String
)
