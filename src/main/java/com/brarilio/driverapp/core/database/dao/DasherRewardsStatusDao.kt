/*
 * Declares abstract storage for a rewards profile. The status row, its tier qualification fields
 * and its reward items are written by three separate inserts, while reads return them together as
 * one RewardsAggregate.
 */
package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.aggregate.RewardsAggregate
import com.brarilio.driverapp.core.database.entities.DasherRewardEntity
import com.brarilio.driverapp.core.database.entities.DasherRewardsStatusEntity
import com.brarilio.driverapp.core.database.entities.DasherRewardsTierQualificationEntity

abstract class DasherRewardsStatusDao {

    abstract fun insertProfile(profile: DasherRewardsStatusEntity)

    abstract fun getProfile(): RewardsAggregate?

    abstract fun clearProfile()

    abstract fun insertProfileFields(fields: List<DasherRewardsTierQualificationEntity>)

    abstract fun insertProfileItems(items: List<DasherRewardEntity>)

}
