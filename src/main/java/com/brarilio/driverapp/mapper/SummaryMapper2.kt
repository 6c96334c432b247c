package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.ShiftSummaryData
import com.brarilio.driverapp.core.models.network.response.ShiftSummaryResponse

object SummaryMapper2 {

    /**
     * totalPayMonetaryFields goes to the monetary mapper without a null check here. All other
     * fields are copied unchanged from the response.
     */
    @JvmStatic
    fun toDomainItem(response: ShiftSummaryResponse): ShiftSummaryData {
        return ShiftSummaryData(
            id = response.id,
            numDeliveries = response.numDeliveries,
            dasherPay = response.totalPay,
            dasherPayMonetaryFields = MonetaryFieldsMapper
                .responseToMonetaryFields(response.totalPayMonetaryFields),
            checkInTime = response.checkInTime,
            checkOutTime = response.checkOutTime,
            startingPoint = response.startingPoint,
            hasExtremeLatenessIssues = response.hasExtremeLatenessIssues
        )
    }
}
