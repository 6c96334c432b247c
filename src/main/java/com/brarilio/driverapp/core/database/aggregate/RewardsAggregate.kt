/*
 * Groups one rewards status entity with a list of tier qualification entities and a list of reward
 * entities; both lists default to empty.
 */
package com.brarilio.driverapp.core.database.aggregate

import com.brarilio.driverapp.core.database.entities.DasherRewardEntity
import com.brarilio.driverapp.core.database.entities.DasherRewardsStatusEntity
import com.brarilio.driverapp.core.database.entities.DasherRewardsTierQualificationEntity

class RewardsAggregate {
    /**
     * Must be set before use, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var dasherRewardsStatusEntity: DasherRewardsStatusEntity

    var tiers: List<DasherRewardsTierQualificationEntity> = listOf()

    /**
     * Holds DasherRewardEntity items, not status entities, whatever the name suggests.
     */
    var statuses: List<DasherRewardEntity> = listOf()
}
