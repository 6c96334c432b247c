/*
 * Reduces a receipts response to a successful Boolean Outcome: a null or empty receipts list gives
 * false, and one or more receipts gives true.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.network.response.DeliveryReceiptsResponse
import io.reactivex.functions.Function

object HasAnyItemsMapper : Function<DeliveryReceiptsResponse, Outcome<Boolean>> {
    /**
     * Returns true if the response has any receipts.
     */
    override fun apply(checklist: DeliveryReceiptsResponse) = Outcome.success(!checklist.receipts.isNullOrEmpty())
}
