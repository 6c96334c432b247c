/*
 * Checks the monetary-fields mapper's fallbacks and its round trip, and the arithmetic on
 * MonetaryFields, by comparing amounts and formatted display strings.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.network.response.MonetaryFieldsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import java.util.Locale

class MonetaryFieldsMapperTest {

    /**
     * Display strings depend on the default locale, so it is pinned to US before each test to get
     * output like "$12.50".
     */
    @Before
    fun useUsLocale() = Locale.setDefault(Locale.US)

    @Test
    fun missingAmountsBecomeZeroInTheFallbackCurrencyAndPresentOnesAreCopied() {
        // A null response falls back to a zero amount in the given currency, with two decimal
        // places and that currency's symbol, giving "$0.00" for USD.
        val default = MonetaryFieldsMapper.responseToDomainModelOrDefault(null, "USD")
        assertEquals(listOf(0, "USD", 2, "$", "$0.00"),
            listOf(default.unitAmount, default.currencyCode, default.decimalPlaces, default.symbol, default.getDisplayString()))
        assertNull(MonetaryFieldsMapper.responseToDomainModel(null))
        assertEquals(0, MonetaryFieldsMapper.toEntityFromResponseOrDefault(null, "EUR").unitAmount)
        assertEquals("EUR", MonetaryFieldsMapper.toEntityFromResponseOrDefault(null, "EUR").currencyCode)

        val response = MonetaryFieldsResponse("CAD", "$12.50", 1250, 2, "$")
        val domain = MonetaryFieldsMapper.responseToDomainModelOrDefault(response, "USD")
        assertEquals(MonetaryFields(1250, "CAD", "$12.50", 2, "$"), domain)
        val stored = MonetaryFieldsMapper.toEntityFromResponseOrDefault(response, "USD")
        // Going from response to entity to domain must give back the same value as the direct
        // response-to-domain mapping.
        assertEquals(domain, MonetaryFieldsMapper.toDomainFromEntityOrDefault(stored, "USD"))
        assertEquals("USD", MonetaryFieldsMapper.toDomainModelOrDefault(null, "USD").currencyCode)
    }

    @Test
    fun arithmeticKeepsTheCurrencyAndFormatsTheNewAmount() {
        val ten = MonetaryFields(1000, "USD", "$10.00", 2, "$")
        val quarter = MonetaryFields(250, "USD", "$2.50", 2, "$")
        // Adding 1000 and 250 units at two decimal places gives 1250, shown as "$12.50", so a sum
        // is formatted anew rather than joined from the operands' strings.
        assertEquals("$12.50", (ten + quarter).getDisplayString())
        assertEquals(750, (ten - quarter).unitAmount)
        assertEquals("$0.00", (ten * 0).getDisplayString())
        assertEquals(ten, ten + null)
        // Adding amounts in different currencies throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ten + MonetaryFields(1, "EUR", "1", 2, null) }
        assertEquals(listOf("$0.00", "$3.33", "$10.00"), ten.split(3))
        assertEquals("$10", ten.getDisplayString(removeZeroCents = true))
    }
}
