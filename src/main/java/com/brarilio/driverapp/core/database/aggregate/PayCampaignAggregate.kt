/*
 * Bundles one pay campaign entity with its list of rule entities, which defaults to empty.
 */
package com.brarilio.driverapp.core.database.aggregate

import com.brarilio.driverapp.core.database.entities.PayCampaignEntity
import com.brarilio.driverapp.core.database.entities.PayCampaignRulesEntity

class PayCampaignAggregate {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var payCampaign: PayCampaignEntity

    var payCampaignDetails: List<PayCampaignRulesEntity> = listOf()
}
