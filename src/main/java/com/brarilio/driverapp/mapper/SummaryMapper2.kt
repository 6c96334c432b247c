/*
 * Converts a shift summary response into ShiftSummaryData, turning a null id into an empty string
 * and passing the other fields through unchanged.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.ShiftSummaryData
import com.brarilio.driverapp.core.models.network.response.ShiftSummaryResponse

object SummaryMapper2 {

    /**
     * Unlike the delivery mapper, totalPayMonetaryFields uses responseToDomainModel rather than
     * the OrDefault variant, and no currency code is supplied.
     */
    @JvmStatic
    fun toDomainItem(response: ShiftSummaryResponse): ShiftSummaryData {
        return ShiftSummaryData(
            id = response.id.orEmpty(),
            numDeliveries = response.numDeliveries,
            totalPay = response.totalPay,
            totalPayMonetaryFields = MonetaryFieldsMapper
                .responseToDomainModel(response.totalPayMonetaryFieldsResponse),
            checkInTime = response.checkInTime,
            checkOutTime = response.checkOutTime,
            startingPointId = response.startingPointId,
            hasExtremeLatenessIssues = response.hasExtremeLatenessIssues
        )
    }
}
