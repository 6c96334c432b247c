/*
 * Returns a new list of deliveries sorted ascending by dynamic delivery time, in a success
 * Outcome.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.models.domain.Delivery
import io.reactivex.functions.Function

internal class SortedDeliveriesOutcome : Function<List<Delivery>, Outcome<List<Delivery>>> {

    override fun apply(list: List<Delivery>): Outcome<List<Delivery>> {
        return Outcome.success(list.sortedWith(DynamicDeliveryTimeComparator()))
    }

    private class DynamicDeliveryTimeComparator : Comparator<Delivery> {

        /**
         * compareValues orders nulls before any value; sortedWith is stable, so deliveries with
         * equal times keep their input order.
         */
        override fun compare(o1: Delivery, o2: Delivery): Int {
            return compareValues(o1.dynamicDeliveryTime, o2.dynamicDeliveryTime)
        }
    }
}
