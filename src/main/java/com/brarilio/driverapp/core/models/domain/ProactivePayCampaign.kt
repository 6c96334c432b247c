package com.brarilio.driverapp.core.models.domain

import org.joda.time.DateTime

/**
 * Fields associated with a proactive pay campaign
 */
data class ProactivePayCampaign(
    val payCampaignId: Int,
    val startingPointId: Int,
    val startingPointName: String,
    val activationTime: DateTime,
    val activeUntilTime: DateTime,
    val amountMonetaryFields: MonetaryFields?,
    val rules: List<String>
)
