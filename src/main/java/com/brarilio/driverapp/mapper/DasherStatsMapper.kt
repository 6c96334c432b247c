package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.aggregate.RewardsAggregate
import com.brarilio.driverapp.core.database.entities.DasherRewardEntity
import com.brarilio.driverapp.core.database.entities.DasherRewardsStatusEntity
import com.brarilio.driverapp.core.database.entities.DasherRewardsTierQualificationEntity
import com.brarilio.driverapp.core.models.domain.DasherReward
import com.brarilio.driverapp.core.models.domain.DasherRewardsStatus
import com.brarilio.driverapp.core.models.domain.DasherRewardsTierQualification
import com.brarilio.driverapp.core.models.enums.DriverRatingMetric
import com.brarilio.driverapp.core.models.enums.ItemPosition
import com.brarilio.driverapp.core.models.network.response.BonusType
import com.brarilio.driverapp.core.models.network.response.DasherRewardsStatusResponse
import com.brarilio.driverapp.analytics.theme.toDateTimeOrNull

object DasherStatsMapper {

    /**
     * Each entity type string is resolved through toStatType, so unknown or null codes become
     * UNKNOWN rather than failing; null texts become "".
     */
    private fun toDomainRatings(list: List<DasherRewardsTierQualificationEntity>) = list.map {
        DasherRewardsTierQualification(
            type = toStatType(it.type),
            title = it.title.orEmpty(),
            requiredDescription = it.requiredDescription.orEmpty(),
            obtainedDescription = it.obtainedDescription.orEmpty()
        )
    }

    /**
     * Only the type is converted here; title and description are copied from the entity unchanged.
     */
    private fun toDomainRewards(list: List<DasherRewardEntity>) = list.map {
        DasherReward(
            type = toRewardType(it.type),
            title = it.title,
            description = it.description
        )
    }

    /**
     * The match is exact and case-sensitive: "customer_rating" maps to CUSTOMER_RATING, but
     * "Customer_Rating", null or any other string maps to UNKNOWN.
     */
    fun toStatType(str: String?): DriverRatingMetric {
        return when (str) {
            "customer_rating" -> DriverRatingMetric.CUSTOMER_RATING
            "completion_rate" -> DriverRatingMetric.COMPLETION_RATE
            "deliveries_last_month" -> DriverRatingMetric.DELIVERIES_LAST_MONTH
            else -> DriverRatingMetric.UNKNOWN
        }
    }

    /**
     * The aggregate's statuses list holds the reward rows and its tiers list holds the
     * qualification rows. Date fields go through toDateTimeOrNull, so a date that cannot be
     * converted becomes null, and null URLs become "".
     */
    fun toDomainStats(query: RewardsAggregate): DasherRewardsStatus {
        val statusEntity = query.dasherRewardsStatusEntity

        return DasherRewardsStatus(
            rewardsTier = statusEntity.rewardsTier,
            qualifiedAtDate = statusEntity.qualifiedAtDate.toDateTimeOrNull,
            currentRewardsStartDate = statusEntity.currentRewardsStartDate.toDateTimeOrNull,
            nextRewardsStartDate = statusEntity.nextRewardsStartDate.toDateTimeOrNull,
            tierRewards = toDomainRewards(query.statuses),
            tierQualifications = toDomainRatings(query.tiers),
            learnMoreUrl = statusEntity.learnMoreUrl ?: "",
            feedbackUrl = statusEntity.feedbackUrl ?: ""
        )
    }

    /**
     * statusCreatedAtTime is read from the clock on every call, so two calls give different keys.
     * A null rewardsTier is stored as ItemPosition.NONE.
     */
    fun toStatsEntity(response: DasherRewardsStatusResponse) = DasherRewardsStatusEntity(
        statusCreatedAtTime = System.currentTimeMillis(),
        rewardsTier = response.rewardsTier ?: ItemPosition.NONE,
        qualifiedAtDate = response.qualifiedAtDate,
        currentRewardsStartDate = response.currentRewardsStartDate,
        nextRewardsStartDate = response.nextRewardsStartDate,
        learnMoreUrl = response.learnMoreUrl,
        feedbackUrl = response.feedbackUrl
    )

    /**
     * A null tierQualifications list gives no rows. The type string is kept raw and is converted
     * only when the rows are read back.
     */
    fun toRatingEntities(
        response: DasherRewardsStatusResponse,
        parentStatusCreatedAtTime: Long
    ) = response.tierQualifications.orEmpty().map {
        DasherRewardsTierQualificationEntity(
            parentStatusCreatedAtTime = parentStatusCreatedAtTime,
            type = it.type,
            title = it.title.orEmpty(),
            requiredDescription = it.requiredDescription.orEmpty(),
            obtainedDescription = it.obtainedDescription.orEmpty()
        )
    }

    /**
     * A null tierRewards list gives no rows; each row is linked to its status through
     * parentStatusCreatedAtTime.
     */
    fun toRewardEntities(
        response: DasherRewardsStatusResponse,
        parentStatusCreatedAtTime: Long
    ): List<DasherRewardEntity> {
        return response.tierRewards.orEmpty().map {
            DasherRewardEntity(
                parentStatusCreatedAtTime = parentStatusCreatedAtTime,
                type = it.type,
                title = it.title.orEmpty(),
                description = it.description.orEmpty()
            )
        }
    }

    /**
     * The match is exact: "mileage_reward" maps to MILEAGE, and null or any unlisted code maps to
     * UNKNOWN.
     */
    fun toRewardType(type: String?): BonusType {
        return when (type) {
            "more_deliveries" -> BonusType.MORE_DELIVERIES
            "dash_anytime" -> BonusType.DASH_ANYTIME
            "mileage_reward" -> BonusType.MILEAGE
            else -> BonusType.UNKNOWN
        }
    }
}
