package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.aggregate.PayCampaignAggregate
import com.brarilio.driverapp.core.database.entities.PayCampaignEntity
import com.brarilio.driverapp.core.database.entities.PayCampaignRulesEntity

abstract class PayCampaignDao {

    /**
     * Reads return aggregates, while writes go through insertPayCampaigns and
     * insertPayCampaignRules separately.
     */
    abstract fun getPayCampaignAggregates(): List<PayCampaignAggregate>

    /**
     * Deletes every rule and returns how many rows were removed.
     */
    abstract fun deletePayCampaignRules(): Int

    /**
     * The Int id is looked up with a nullable result.
     */
    abstract fun getPayCampaignById(payCampaignId: Int): PayCampaignAggregate?

    abstract fun insertPayCampaignRules(rules: List<PayCampaignRulesEntity>)

    abstract fun insertPayCampaigns(campaigns: List<PayCampaignEntity>)

    /**
     * Deletes every campaign, leaving the rules, and returns how many rows were removed.
     */
    abstract fun deletePayCampaigns(): Int
}
