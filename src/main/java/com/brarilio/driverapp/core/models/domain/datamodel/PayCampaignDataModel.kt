/*
 * Describes a pay campaign with a time window, an integer amount and a list of rule strings,
 * compared field by field with a matching hashCode and a readable toString.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

import java.util.Date

class PayCampaignDataModel(
    val activationTime: Date,
    val activeUntilTime: Date,
    val amount: Int,
    val rules: List<String>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PayCampaignDataModel) return false

        if (activationTime != other.activationTime) return false
        if (activeUntilTime != other.activeUntilTime) return false
        if (amount != other.amount) return false
        // The rule lists must hold equal strings in the same order, so a reordered list makes two
        // campaigns unequal.
        if (rules != other.rules) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activationTime.hashCode()
        result = 31 * result + activeUntilTime.hashCode()
        // The Int amount is added to the hash directly, and an overflow just wraps around, which
        // does no harm to hashing.
        result = 31 * result + amount
        result = 31 * result + rules.hashCode()
        return result
    }

    override fun toString(): String {
        return "PayCampaignDataModel(activationTime=$activationTime, activeUntilTime=$activeUntilTime," +
            " amount=$amount, rules=$rules)"
    }
}
