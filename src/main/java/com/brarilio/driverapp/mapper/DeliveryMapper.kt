/*
 * Converts challenge responses from the network into three kinds of database rows, and turns
 * stored challenge aggregates back into domain models. A ChallengeEntity holds the challenge
 * itself. ChallengeRuleEntity rows hold each rule with its progress, and ChallengeLocationEntity
 * rows hold starting points and submarkets, told apart only by an integer type. The list methods
 * just map or flatten the per-response methods, so the same responses yield all three row kinds,
 * which are later read back together as a ChallengeAggregate. Missing ids become -1 on the way in,
 * while missing values read back from the database fall back to empty text, zero or
 * StatsMetric.NONE.
 */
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
import org.joda.time.DateTime

object DeliveryMapper {
    // Location types stored with each challenge location
    private const val LOCATION_TYPE_STARTING_POINT = 0
    private const val LOCATION_TYPE_SUBMARKET = 1

    /**
     * currencyCode is used only when a response has no reward monetary fields; toDeliveryEntity
     * passes it on to MonetaryFieldsMapper for that fallback.
     */
    fun toDeliveryEntities(responses: List<ChallengeDetailedResponse>, currencyCode: String): List<ChallengeEntity> {
        return responses.map { response -> toDeliveryEntity(response, currencyCode) }
    }

    fun toLineEntities(responses: List<ChallengeDetailedResponse>): List<ChallengeRuleEntity> {
        return responses.flatMap { response -> toChargeEntities(response) }
    }

    /**
     * A missing challengeId or rewardAmount is stored as -1 and a missing name as an empty string,
     * while the four time fields are copied as they are.
     */
    fun toDeliveryEntity(response: ChallengeDetailedResponse, currencyCode: String): ChallengeEntity {
        return ChallengeEntity(
            id = response.challengeId ?: -1,
            name = response.challengeName.orEmpty(),
            rewardAmount = response.rewardAmount ?: -1,
            rewardAmountMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(response.rewardAmountMonetaryFields, currencyCode),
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
     * Every row gets the challenge's id, or -1 when it is missing, so it links to the
     * ChallengeEntity that toDeliveryEntity builds with the same fallback.
     */
    private fun List<IdNameBasicResponse>?.toLocationEntities(
        response: ChallengeDetailedResponse,
        locationType: Int
    ): List<ChallengeLocationEntity> {
        return this.orEmpty().map { location ->
            ChallengeLocationEntity(
                id = location.id ?: -1,
                challengeId = response.challengeId ?: -1,
                name = location.name.orEmpty(),
                type = locationType
            )
        }
    }

    /**
     * Builds one row per rule, and a null rules list gives no rows. Here challengeId is passed
     * through without a -1 fallback. A rule without ruleProgress leaves its three progress columns
     * null.
     */
    fun toChargeEntities(response: ChallengeDetailedResponse): List<ChallengeRuleEntity> {
        return response.rules.orEmpty().map { rule ->
            ChallengeRuleEntity(
                challengeId = response.challengeId,
                type = rule.ruleType,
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
     * dasherChallenge is the challenge row; challenges holds its location rows and rewards holds
     * its rule rows. A rule whose progress columns are null comes back with empty text and 0f for
     * both current and goal.
     */
    fun toDomainModel(entity: ChallengeAggregate, currencyCode: String): ChallengeDetailed {
        val dasherChallenge = entity.dasherChallenge
        // startingPoints keep only starting-point rows and submarkets keep only submarket rows, so a
        // location type other than these two appears in neither list. completedAt and
        // completionShownAt are converted only when present.
        return ChallengeDetailed(
            challengeId = dasherChallenge.id,
            challengeName = dasherChallenge.name.orEmpty(),
            rewardAmount = dasherChallenge.rewardAmount ?: 0,
            rewardAmountMonetaryFields = MonetaryFieldsMapper.toDomainModelOrDefault(dasherChallenge.rewardAmountMonetaryFields, currencyCode),
            startingPoints = entity.challenges
                .filter { it.type == LOCATION_TYPE_STARTING_POINT }
                .map { IdName(id = it.id, name = it.name.orEmpty()) },
            rules = entity.rewards.map { challengeRuleEntity ->
                ChallengeRule(
                    ruleType = challengeRuleEntity.type ?: StatsMetric.NONE,
                    displayText = challengeRuleEntity.ruleDisplayText.orEmpty(),
                    ruleProgress = ChallengeRuleProgress(
                        displayText = challengeRuleEntity.progressDisplayText.orEmpty(),
                        current = challengeRuleEntity.currentProgress ?: 0f,
                        goal = challengeRuleEntity.goal ?: 0f
                    )
                )
            },
            submarkets = entity.challenges
                .filter { it.type == LOCATION_TYPE_SUBMARKET }
                .map { IdName(id = it.id, name = it.name.orEmpty()) },
            activationTime = DateTime(dasherChallenge.activationTime),
            activeUntilTime = DateTime(dasherChallenge.activeUntilTime),
            completedAt = dasherChallenge.completedAt?.let { DateTime(it) },
            completionShowAt = dasherChallenge.completionShownAt?.let { DateTime(it) }
        )
    }
}
