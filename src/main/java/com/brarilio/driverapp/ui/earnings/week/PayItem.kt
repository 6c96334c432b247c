/*
 * Rows of a week's pay list: two entries that carry preformatted text plus their PayData, and two
 * data-less singletons for empty and divider rows.
 */
package com.brarilio.driverapp.ui.earnings.week

import com.brarilio.driverapp.core.models.domain.PayData

sealed class PayItem {
    data class OtherPayItem(
        val payTypeName: String,
        val payAmount: String,
        val dateLine: String,
        val data: PayData
    ): PayItem()

    data class DashPayItem(
        val dateLine: String,
        val payAmount: String,
        val data: PayData
    ) : PayItem()

    object EmptyPayItem : PayItem()

    object DividerPayItem : PayItem()

}
