/*
 * Describes a boost with its activation and end times, an optional amount, and its pay campaigns,
 * compared field by field. hashCode folds the same four fields in the same order that equals
 * checks them, so equal instances hash alike.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

import com.brarilio.driverapp.core.models.domain.MonetaryFields
import java.util.Date

class BoostDataModel(
    val activationTime: Date,
    val activeUntilTime: Date,
    val amountMonetaryFields: MonetaryFields?,
    val payCampaigns: List<PayCampaignDataModel>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BoostDataModel) return false

        // Date equality compares the millisecond instant, so two Date objects for the same moment
        // match.
        if (activationTime != other.activationTime) return false
        if (activeUntilTime != other.activeUntilTime) return false
        if (amountMonetaryFields != other.amountMonetaryFields) return false
        if (payCampaigns != other.payCampaigns) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activationTime.hashCode()
        result = 31 * result + activeUntilTime.hashCode()
        // A missing amount contributes 0, so a null amount and an amount whose hash happens to be
        // 0 reach the same intermediate value, while equals still tells them apart.
        result = 31 * result + (amountMonetaryFields?.hashCode() ?: 0)
        result = 31 * result + payCampaigns.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoostDataModel(activationTime=$activationTime, activeUntilTime=$activeUntilTime," +
            " amountMonetaryFields=$amountMonetaryFields, payCampaigns=$payCampaigns)"
    }
}
