package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.aggregate.ChallengeAggregate
import com.brarilio.driverapp.core.database.entities.ChallengeEntity
import com.brarilio.driverapp.core.database.entities.ChallengeLocationEntity
import com.brarilio.driverapp.core.database.entities.ChallengeRuleEntity
import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.core.models.domain.ChallengeRule
import com.brarilio.driverapp.core.models.domain.ChallengeRuleProgress
import com.brarilio.driverapp.core.models.domain.IdName
import com.brarilio.driverapp.core.models.enums.StatsMetric
import com.brarilio.driverapp.core.models.network.response.ChallengeDetailedResponse
import com.brarilio.driverapp.core.models.network.response.IdNameBasicResponse
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper.toDomainModelOrDefault
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper.toEntityFromResponseOrDefault
import org.joda.time.DateTime

object DeliveryMapper {
    // Location types stored with each challenge location
    private const val LOCATION_TYPE_STARTING_POINT = 0
    private const val LOCATION_TYPE_SUBMARKET = 1

    fun toDeliveryEntities(responses: List<ChallengeDetailedResponse>, currencyCode: String): List<ChallengeEntity> {
        return responses.map { response -> toDeliveryEntity(response, currencyCode) }
    }

    /**
     * The rules of all responses are flattened into one list, kept in response order.
     */
    fun toLineEntities(responses: List<ChallengeDetailedResponse>): List<ChallengeRuleEntity> {
        return responses.flatMap { response -> toChargeEntities(response) }
    }

    /**
     * A missing id or reward amount is stored as -1 rather than null, and a missing name as empty.
     * The reward's monetary fields fall back to a zero amount in currencyCode.
     */
    fun toDeliveryEntity(response: ChallengeDetailedResponse, currencyCode: String): ChallengeEntity {
        return ChallengeEntity(
            challengeId = response.challengeId ?: -1,
            challengeName = response.challengeName.orEmpty(),
            rewardAmount = response.rewardAmount ?: -1,
            rewardAmountMonetaryFields = response.rewardAmountMonetaryFields.toEntityFromResponseOrDefault(currencyCode),
            activationTime = response.activationTime,
            activeUntilTime = response.activeUntilTime,
            completedAt = response.completedAt,
            completionShownAt = response.completionShownAt
        )
    }

    fun toOptionEntities(response: ChallengeDetailedResponse): List<ChallengeLocationEntity> {
        return response.startingPoints.toLocationEntities(response, LOCATION_TYPE_STARTING_POINT) +
            response.submarkets.toLocationEntities(response, LOCATION_TYPE_SUBMARKET)
    }

    /**
     * A null location id or challenge id is stored as -1, so these rows never hold null ids.
     */
    private fun List<IdNameBasicResponse>?.toLocationEntities(
        response: ChallengeDetailedResponse,
        locationType: Int
    ): List<ChallengeLocationEntity> {
        return this.orEmpty().map { location ->
            ChallengeLocationEntity(
                locationId = location.id ?: -1,
                challengeId = response.challengeId ?: -1,
                locationName = location.name.orEmpty(),
                locationType = locationType
            )
        }
    }

    /**
     * Unlike the other builders, this copies the challenge id and rule fields as they are, nulls
     * included. A rule without ruleProgress gets null current, goal and progress text.
     */
    fun toChargeEntities(response: ChallengeDetailedResponse): List<ChallengeRuleEntity> {
        return response.rules.orEmpty().map { rule ->
            ChallengeRuleEntity(
                challengeId = response.challengeId,
                ruleType = rule.ruleType,
                ruleDisplayText = rule.displayText,
                currentProgress = rule.ruleProgress?.current,
                goal = rule.ruleProgress?.goal,
                progressDisplayText = rule.ruleProgress?.displayText
            )
        }
    }

    fun toOptionEntityList(responses: List<ChallengeDetailedResponse>): List<ChallengeLocationEntity> {
        return responses.flatMap { response -> toOptionEntities(response) }
    }

    fun toDomainModels(entities: List<ChallengeAggregate>, currencyCode: String): List<ChallengeDetailed> {
        return entities.map { toDomainModel(it, currencyCode) }
    }

    /**
     * Nulls read back are replaced with neutral values. A missing reward amount becomes 0, not the
     * -1 used when writing. A missing metric becomes StatsMetric.NONE, progress numbers become 0f
     * and texts become empty.
     */
    fun toDomainModel(entity: ChallengeAggregate, currencyCode: String): ChallengeDetailed {
        val dasherChallenge = entity.dasherChallenge
        // Regions keep only starting-point rows and subMarkets keep only submarket rows, so a
        // location type other than these two appears in neither list. completedAt and
        // completionShownAt are converted only when present.
        return ChallengeDetailed(
            dasherChallengeId = dasherChallenge.challengeId,
            name = dasherChallenge.challengeName.orEmpty(),
            amount = dasherChallenge.rewardAmount ?: 0,
            monetaryFields = dasherChallenge.rewardAmountMonetaryFields.toDomainModelOrDefault(currencyCode),
            regions = entity.rewards
                .filter { it.locationType == LOCATION_TYPE_STARTING_POINT }
                .map { IdName(locationId = it.locationId, name = it.locationName.orEmpty()) },
            rules = entity.challenges.map { challengeRuleEntity ->
                ChallengeRule(
                    metricType = challengeRuleEntity.ruleType ?: StatsMetric.NONE,
                    displayRuleText = challengeRuleEntity.ruleDisplayText.orEmpty(),
                    progress = ChallengeRuleProgress(
                        displayText = challengeRuleEntity.progressDisplayText.orEmpty(),
                        current = challengeRuleEntity.currentProgress ?: 0f,
                        goal = challengeRuleEntity.goal ?: 0f
                    )
                )
            },
            subMarkets = entity.rewards
                .filter { it.locationType == LOCATION_TYPE_SUBMARKET }
                .map { IdName(locationId = it.locationId, name = it.locationName.orEmpty()) },
            activationTime = DateTime(dasherChallenge.activationTime),
            activeUntilTime = DateTime(dasherChallenge.activeUntilTime),
            completedAt = dasherChallenge.completedAt?.let { DateTime(it) },
            completionShownAt = dasherChallenge.completionShownAt?.let { DateTime(it) }
        )
    }
}
