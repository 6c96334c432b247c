/*
 * Copies the five money fields between entity, response and domain forms, and supplies a
 * zero-amount default built from a currency code when the source is null. The extension functions
 * do the field-by-field copies. The OrDefault functions add the null check and fall back to
 * defaultMonetaryFields, which relies on java.util.Currency.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.MonetaryFieldsEntity
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.network.response.MonetaryFieldsResponse
import java.util.Currency

object MonetaryFieldsMapper {

    fun MonetaryFieldsEntity.toDomainModel(): MonetaryFields {
        return MonetaryFields(
            unitAmount = unitAmount,
            currencyCode = currencyCode,
            displayString = displayString,
            decimalPlaces = decimalPlaces,
            symbol = symbol
        )
    }

    fun toDomainModelOrDefault(entity: MonetaryFieldsEntity?, fallbackCurrencyCode: String): MonetaryFields {
        return entity?.toDomainModel() ?: defaultMonetaryFields(fallbackCurrencyCode)
    }

    fun toDomainFromEntityOrDefault(entity: MonetaryFieldsEntity?, fallbackCurrencyCode: String): MonetaryFields =
        toDomainModelOrDefault(entity, fallbackCurrencyCode)

    fun MonetaryFieldsResponse.toDomainModel(): MonetaryFields {
        return MonetaryFields(
            unitAmount = unitAmount,
            currencyCode = currencyCode,
            displayString = displayString,
            decimalPlaces = decimalPlaces,
            symbol = symbol
        )
    }

    /**
     * Returns null for a null response instead of a default.
     */
    fun responseToDomainModel(response: MonetaryFieldsResponse?): MonetaryFields? = response?.toDomainModel()

    fun responseToDomainModelOrDefault(response: MonetaryFieldsResponse?, fallbackCurrencyCode: String): MonetaryFields {
        return response?.toDomainModel() ?: defaultMonetaryFields(fallbackCurrencyCode)
    }

    fun MonetaryFieldsResponse.toEntity(): MonetaryFieldsEntity {
        return MonetaryFieldsEntity(
            unitAmount = unitAmount,
            currencyCode = currencyCode,
            displayString = displayString,
            decimalPlaces = decimalPlaces,
            symbol = symbol
        )
    }

    /**
     * Because the default is built first, an unsupported fallback code makes Currency.getInstance
     * throw even when a response is given. The fallback entity has unitAmount 0 and the fallback
     * currency code.
     */
    fun toEntityFromResponseOrDefault(response: MonetaryFieldsResponse?, fallbackCurrencyCode: String): MonetaryFieldsEntity {
        // Built up front, so the currency code is resolved even when a response is present
        val defaultMonetaryFields = defaultMonetaryFields(fallbackCurrencyCode)
        return response?.toEntity() ?: MonetaryFieldsEntity(
            unitAmount = 0,
            currencyCode = fallbackCurrencyCode,
            displayString = defaultMonetaryFields.getDisplayString(),
            decimalPlaces = defaultMonetaryFields.decimalPlaces,
            symbol = defaultMonetaryFields.symbol
        )
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for a code it does not know.
     * decimalPlaces is fixed at 2 rather than read from the currency. The symbol comes from
     * Currency for the default locale, so it can differ between device locales.
     */
    fun defaultMonetaryFields(fallbackCurrencyCode: String): MonetaryFields {
        val currency = Currency.getInstance(fallbackCurrencyCode)
        return MonetaryFields(
            unitAmount = 0,
            currencyCode = fallbackCurrencyCode,
            displayString = "",
            decimalPlaces = 2,
            symbol = currency.symbol
        ) * 1
    }
}
