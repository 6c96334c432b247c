/*
 * Describes a pay campaign at one starting point, active between two required times, with an
 * optional amount.
 */
package com.brarilio.driverapp.core.database.entities

import java.util.Date

data class PayCampaignEntity(
    val payCampaignId: Int,
    val startingPointId: Int,
    val startingPointName: String,
    val activationTime: Date,
    val activeUntilTime: Date,
    val amountMonetaryFieldsEntity: MonetaryFieldsEntity?
) {
    /**
     * Declared outside the constructor, so equality ignores it.
     */
    var position: Int = 0
}
