/*
 * Maps pay campaign data along two paths. PayCampaignResponse lists go straight to PayCampaign
 * domain models with a formatted time slot. A ProactivePayCampaignResponse is flattened into
 * campaign rows and rule rows, and PayCampaignAggregate values later rejoin those rows into
 * ProactivePayCampaign models. Rule rows are linked to campaign rows only through payCampaignId,
 * which toRuleSetEntities and toRuleEntities both take from the campaign id with the same -1
 * fallback.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.aggregate.PayCampaignAggregate
import com.brarilio.driverapp.core.database.entities.PayCampaignEntity
import com.brarilio.driverapp.core.database.entities.PayCampaignRulesEntity
import com.brarilio.driverapp.core.models.domain.PayCampaign
import com.brarilio.driverapp.core.models.domain.ProactivePayCampaign
import com.brarilio.driverapp.core.models.network.response.PayCampaignResponse
import com.brarilio.driverapp.core.models.network.response.ProactivePayCampaignResponse
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper.toDomainModel
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper.toEntity
import com.brarilio.driverapp.util.DateUtils
import org.joda.time.DateTime

object RuleSetMapper {

    /**
     * The display range is the two times formatted by formatTime12 and joined with " - ". Latitude
     * and longitude are null when there is no location; the activation window must be present.
     */
    private fun PayCampaignResponse.toDomainDetails(): PayCampaign {
        return PayCampaign(
            id = id,
            peakPay = bonusPay,
            peakPayMonetaryFields = bonusPayMonetaryFieldsResponse?.toDomainModel(),
            minHourlyPay = minHourPay,
            minHourlyPayMonetaryFields = minHourPayMonetaryFieldsResponse?.toDomainModel(),
            startingPointId = startingPointId,
            activationTime = activationTime!!,
            activeUntilTime = activeUntilTime!!,
            timeSlot =
                "${DateUtils.formatTime12(activationTime)} - ${DateUtils.formatTime12(activeUntilTime)}",
            locationLat = location?.lat,
            locationLng = location?.lng,
            descriptions = constraints.orEmpty(),
            isPayCampaignActive = isActiveNow()
        )
    }

    @JvmStatic
    fun toDomainDetailsList(responses: List<PayCampaignResponse>): List<PayCampaign> {
        return responses.map { it.toDomainDetails() }
    }

    /**
     * The rules list is passed in separately, and only its payCampaignRule values are kept, in the
     * given order.
     */
    fun toDomainRuleSet(entity: PayCampaignEntity, rules: List<PayCampaignRulesEntity>): ProactivePayCampaign {
        return ProactivePayCampaign(
            payCampaignId = entity.payCampaignId,
            startingPointId = entity.startingPointId,
            startingPointName = entity.startingPointName,
            activationTime = DateTime(entity.activationTime),
            activeUntilTime = DateTime(entity.activeUntilTime),
            amountMonetaryFields = entity.amountMonetaryFieldsEntity?.toDomainModel(),
            rules = rules.map { rule -> rule.payCampaignRule }
        )
    }

    fun toDomainRuleSets(entities: List<PayCampaignAggregate>): List<ProactivePayCampaign> {
        return entities.map { payCampaignAggregate ->
            toDomainRuleSet(payCampaignAggregate.payCampaign, payCampaignAggregate.payCampaignDetails)
        }
    }

    /**
     * Flattens starting points, then their campaigns, then each campaign's rules, in that order; a
     * null starting point or campaign list adds nothing. Example: one starting point whose two
     * campaigns hold 3 and 1 rules gives 4 rows. A campaign without an id tags its rules -1.
     */
    fun toRuleEntities(response: ProactivePayCampaignResponse): List<PayCampaignRulesEntity> {
        return response.startingPoints.orEmpty()
            .flatMap { it.payCampaigns.orEmpty() }
            .flatMap { campaign ->
                campaign.rules.map {
                    PayCampaignRulesEntity(payCampaignRule = it, payCampaignId = campaign.id ?: -1)
                }
            }
    }

    /**
     * Builds one row per campaign, carrying its starting point's id and name. A missing name
     * becomes an empty string, and the monetary fields stay null when absent.
     */
    fun toRuleSetEntities(response: ProactivePayCampaignResponse): List<PayCampaignEntity> {
        return response.startingPoints.orEmpty().flatMap { runPoint ->
            runPoint.payCampaigns.orEmpty().map { ruleSet ->
                PayCampaignEntity(
                    payCampaignId = ruleSet.id ?: -1,
                    startingPointId = runPoint.id,
                    startingPointName = runPoint.name.orEmpty(),
                    activationTime = ruleSet.activationTime,
                    activeUntilTime = ruleSet.activeUntilTime,
                    amountMonetaryFieldsEntity = ruleSet.amountMonetaryFields?.toEntity()
                )
            }
        }
    }
}
