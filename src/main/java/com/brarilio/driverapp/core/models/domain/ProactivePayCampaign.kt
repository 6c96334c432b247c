package com.brarilio.driverapp.core.models.domain

/**
 * Fields associated with a proactive pay campaign
 */
data class ProactivePayCampaign(
    val payCampaignId: Int,
    val startingPointId: Int,
    val startingPointName: String,
    val activationTime: n.a.a.b,
    val activeUntilTime: n.a.a.b,
    val amountMonetaryFields: MonetaryFields?,
    val rules: List<String>
)
