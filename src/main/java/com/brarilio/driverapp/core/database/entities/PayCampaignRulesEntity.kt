/*
 * Holds one rule text of a pay campaign; its position stays outside equality.
 */
package com.brarilio.driverapp.core.database.entities

data class PayCampaignRulesEntity(
    val payCampaignRule: String,
    val payCampaignId: Int
) {
    var position: Int = 0
}
