package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.aggregate.PayCampaignAggregate
import com.brarilio.driverapp.core.database.entities.PayCampaignEntity
import com.brarilio.driverapp.core.database.entities.PayCampaignRulesEntity

abstract class DeliveryWindowDao {

    /**
     * Reads return aggregates, while writes go through insertWindows and insertWindowSlots
     * separately.
     */
    abstract fun getWindows(): List<PayCampaignAggregate>

    abstract fun countWindows(): Int

    /**
     * The Int id is looked up with a nullable result.
     */
    abstract fun getWindow(id: Int): PayCampaignAggregate?

    abstract fun insertWindows(windows: List<PayCampaignRulesEntity>)

    abstract fun insertWindowSlots(slots: List<PayCampaignEntity>)

    abstract fun countOpenWindows(): Int
}
