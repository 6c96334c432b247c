/*
 * Holds the combined weekly earnings built by PayDataMapper.toCompositeEarnings. Equality, hashing
 * and toString are written out by hand over the same three properties.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.PayData
import com.brarilio.driverapp.core.models.network.response.EarningsPotentialResponse
import com.brarilio.driverapp.core.models.network.response.WeeklyEarningsTrendResponse

class WeeksCompositeEarningsData(
    val payments: List<PayData>,
    val trend: WeeklyEarningsTrendResponse?,
    val weeklyEarningsPotential: List<EarningsPotentialResponse>?
) {
    /**
     * Two instances are equal when all three properties are equal by their own equals. For
     * payments this means the lists are compared element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WeeksCompositeEarningsData) return false

        if (payments != other.payments) return false
        if (trend != other.trend) return false
        if (weeklyEarningsPotential != other.weeklyEarningsPotential) return false

        return true
    }

    /**
     * Uses the same three properties as equals with a multiplier of 31, counting null as 0, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = payments.hashCode()
        result = 31 * result + (trend?.hashCode() ?: 0)
        result = 31 * result + (weeklyEarningsPotential?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints weeklyEarningsPotential under the label weeklyEarningsPotentialResponse.
     */
    override fun toString(): String {
        return "WeeksCompositeEarningsData(payments=$payments, trend=$trend, weeklyEarningsPotentialResponse=$weeklyEarningsPotential)"
    }
}
