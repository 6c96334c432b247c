/*
 * Converts fast-pay network responses into database entities, and entities into domain models, for
 * both debit cards and fast-pay status. Responses go through toDebitCardEntity or
 * toFastPayStatusEntity, which set cachedUpdatedTime to the current time. Stored rows are read
 * back through toDebitCard or toFastPayStatus. toFastPayStatus relies on toFastPayEligibility to
 * combine the stored status string with the caller's eligibility flag into a TransferStatus. Each
 * amount travels with a monetary-fields object, and every one of those conversions receives the
 * same fallbackCurrencyCode.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.DebitCardEntity
import com.brarilio.driverapp.core.database.entities.FastPayStatusEntity
import com.brarilio.driverapp.core.models.domain.DebitCard
import com.brarilio.driverapp.core.models.domain.FastPayState
import com.brarilio.driverapp.core.models.domain.TransferStatus
import com.brarilio.driverapp.core.models.network.response.FastPayStatusResponse
import com.brarilio.driverapp.core.models.network.response.PaymentCardResponse
import org.joda.time.DateTime

/**
 * Holds no state, so its functions can be called in any order.
 */
object FastPayMapper {

    /**
     * Copies the card fields one to one and sets cachedUpdatedTime to the moment of mapping, so
     * the entity records when this response was cached.
     */
    fun toDebitCardEntity(debitCardResponse: PaymentCardResponse): DebitCardEntity =
        DebitCardEntity(
            stripeCardId = debitCardResponse.stripeCardId,
            token = debitCardResponse.token,
            lastFourCardNumbers = debitCardResponse.last4,
            cardBrand = debitCardResponse.brand,
            isDefault = debitCardResponse.isDefault,
            cachedUpdatedTime = DateTime.now().toDate()
        )

    /**
     * Reads only four entity fields. isDefault and cachedUpdatedTime are not carried into the
     * DebitCard, so code that needs them must read the entity.
     */
    @JvmStatic
    fun toDebitCard(debitCardEntity: DebitCardEntity): DebitCard =
        DebitCard(
            last4 = debitCardEntity.lastFourCardNumbers,
            brand = debitCardEntity.cardBrand,
            stripeCardId = debitCardEntity.stripeCardId,
            token = debitCardEntity.token
        )

    /**
     * Amounts are copied as they arrive, including null. Each of the four monetary-fields objects
     * goes through MonetaryFieldsMapper together with fallbackCurrencyCode, and cachedUpdatedTime
     * is set to the mapping time.
     */
    fun toFastPayStatusEntity(
        fastPayStatusResponse: FastPayStatusResponse,
        fallbackCurrencyCode: String
    ): FastPayStatusEntity {
        return FastPayStatusEntity(
            status = fastPayStatusResponse.status,
            availableBalance = fastPayStatusResponse.availableBalance,
            availableBalanceMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response = fastPayStatusResponse.availableBalanceMonetaryFields,
                fallbackCurrencyCode = fallbackCurrencyCode
            ),
            fastPayFee = fastPayStatusResponse.fastPayFee,
            fastPayFeeMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response = fastPayStatusResponse.fastPayFeeMonetaryFields,
                fallbackCurrencyCode = fallbackCurrencyCode
            ),
            transferTotal = fastPayStatusResponse.transferTotal,
            transferTotalMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response = fastPayStatusResponse.transferTotalMonetaryFields,
                fallbackCurrencyCode = fallbackCurrencyCode
            ),
            inTransitTotal = fastPayStatusResponse.inTransitTotal,
            inTransitTotalMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response = fastPayStatusResponse.inTransitTotalMonetaryFields,
                fallbackCurrencyCode = fallbackCurrencyCode
            ),
            cachedUpdatedTime = DateTime.now().toDate()
        )
    }

    /**
     * Null amounts in the entity become 0 here, so a row with no availableBalance yields balance
     * 0. The entity's inTransit values land in the inProgress fields. The status is not copied
     * directly but is resolved through toFastPayEligibility together with isEligible.
     */
    @JvmStatic
    fun toFastPayStatus(
        fastPayStatusEntity: FastPayStatusEntity,
        isDirectDepositSetup: Boolean,
        isEligible: Boolean,
        fallbackCurrencyCode: String
    ): FastPayState {
        return FastPayState(
            balance = fastPayStatusEntity.availableBalance ?: 0,
            balanceMonetaryFields = MonetaryFieldsMapper.toDomainModelOrDefault(
                fastPayStatusEntity.availableBalanceMonetaryFields,
                fallbackCurrencyCode
            ),
            fastPayFee = fastPayStatusEntity.fastPayFee ?: 0,
            fastPayFeeMonetaryFields = MonetaryFieldsMapper.toDomainModelOrDefault(
                fastPayStatusEntity.fastPayFeeMonetaryFields,
                fallbackCurrencyCode
            ),
            transferTotal = fastPayStatusEntity.transferTotal ?: 0,
            transferTotalMonetaryFields = MonetaryFieldsMapper.toDomainModelOrDefault(
                fastPayStatusEntity.transferTotalMonetaryFields,
                fallbackCurrencyCode
            ),
            inProgressTotal = fastPayStatusEntity.inTransitTotal ?: 0,
            inProgressTotalMonetaryFields = MonetaryFieldsMapper.toDomainModelOrDefault(
                fastPayStatusEntity.inTransitTotalMonetaryFields,
                fallbackCurrencyCode
            ),
            currentStatus = toFastPayEligibility(fastPayStatusEntity.status, isEligible),
            isDirectDepositSetup = isDirectDepositSetup
        )
    }

    /**
     * isEligible overrides the stored string: ("in_transit", false) gives INELIGIBLE, while
     * ("in_transit", true) gives IN_PROGRESS. Matching is exact and case-sensitive, so null or
     * "In_Transit" falls through to UNKNOWN.
     */
    @JvmStatic
    fun toFastPayEligibility(rawStatus: String?, isEligible: Boolean): TransferStatus {
        if (!isEligible) return TransferStatus.INELIGIBLE
        return when (rawStatus) {
            "transfer_available" -> TransferStatus.TRANSFER_AVAILABLE
            "in_transit" -> TransferStatus.IN_PROGRESS
            "not_setup" -> TransferStatus.NOT_SETUP
            "ineligible" -> TransferStatus.INELIGIBLE
            "not_qualified_yet" -> TransferStatus.NOT_QUALIFIED_YET
            "transfer_not_available_due_to_previous_transfer" ->
                TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_PREVIOUS_TRANSFER
            "transfer_not_available_due_to_balance_lower_than_fee" ->
                TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_BALANCE_LOWER_THAN_FEE
            "transfer_not_available_due_to_balance" ->
                TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_BALANCE
            "recent_banking_change" ->
                TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_RECENT_BANKING_CHANGE
            "transfer_not_available_due_to_debit_card" ->
                TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_DEBIT_CARD
            else -> TransferStatus.UNKNOWN
        }
    }
}
