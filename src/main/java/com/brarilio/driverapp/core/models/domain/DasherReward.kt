/*
 * Describes one reward by its bonus type, with text title and description.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.network.response.BonusType

data class DasherReward(
    val type: BonusType,
    val title: String,
    val description: String
)
