package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.MonetaryFieldsEntity
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.network.response.MonetaryFieldsResponse
import java.util.Currency

object MonetaryFieldsMapper {

    fun MonetaryFieldsEntity.toDomainModel(): MonetaryFields {
        return MonetaryFields(
            unitAmount = unitAmount,
            currency = currencyCode,
            displayString = displayString,
            decimalPlaces = decimalPlaces,
            symbol = symbol
        )
    }

    /**
     * A null entity becomes a zero amount in fallbackCurrencyCode rather than null.
     */
    fun MonetaryFieldsEntity?.toDomainModelOrDefault(fallbackCurrencyCode: String): MonetaryFields {
        return this?.toDomainModel() ?: defaultMonetaryFields(fallbackCurrencyCode)
    }

    fun MonetaryFieldsResponse.toDomainModel(): MonetaryFields {
        return MonetaryFields(
            unitAmount = unitAmount,
            currency = currency,
            displayString = displayString,
            decimalPlaces = decimalPlaces,
            symbol = symbol
        )
    }

    fun MonetaryFieldsResponse?.responseToDomainModelOrDefault(fallbackCurrencyCode: String): MonetaryFields {
        return this?.toDomainModel() ?: defaultMonetaryFields(fallbackCurrencyCode)
    }

    fun MonetaryFieldsResponse.toEntity(): MonetaryFieldsEntity {
        return MonetaryFieldsEntity(
            unitAmount = unitAmount,
            currencyCode = currency,
            displayString = displayString,
            decimalPlaces = decimalPlaces,
            symbol = symbol
        )
    }

    fun MonetaryFieldsResponse?.toEntityFromResponseOrDefault(fallbackCurrencyCode: String): MonetaryFieldsEntity {
        // Built up front, so the currency code is resolved even when a response is present
        val defaultMonetaryFields = defaultMonetaryFields(fallbackCurrencyCode)
        // A present response is copied field by field. Only a null response gets the zero-amount
        // entity in fallbackCurrencyCode.
        return this?.toEntity() ?: MonetaryFieldsEntity(
            unitAmount = 0,
            currencyCode = fallbackCurrencyCode,
            displayString = defaultMonetaryFields.getDisplayString(),
            decimalPlaces = defaultMonetaryFields.decimalPlaces,
            symbol = defaultMonetaryFields.symbol
        )
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO 4217
     * code, so a bad fallback code fails here instead of producing a default.
     */
    fun defaultMonetaryFields(fallbackCurrencyCode: String): MonetaryFields {
        val currency = Currency.getInstance(fallbackCurrencyCode)
        // The default always has a zero amount, an empty display string and two decimal places,
        // whatever the currency's own fraction digits are. Only the symbol comes from the
        // currency.
        return MonetaryFields(
            unitAmount = 0,
            currency = fallbackCurrencyCode,
            displayString = "",
            decimalPlaces = 2,
            symbol = currency.symbol
        ) * 1
    }
}
