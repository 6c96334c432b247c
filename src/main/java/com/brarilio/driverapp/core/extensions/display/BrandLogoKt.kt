/*
 * Two parallel lookups from an order source to a drawable resource ID, one for an icon and one for
 * a logo.
 */
package com.brarilio.driverapp.core.extensions.display

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.enums.OrderSource

/**
 * Null and any source not listed fall back to the DOORDASH drawable, so a new source needs its own
 * branch in both functions.
 */
fun getBrandIconRes(orderSource: OrderSource?): Int = when (orderSource) {
    OrderSource.DOORDASH -> R.drawable.dd_logo
    OrderSource.CAVIAR -> R.drawable.ic_caviar_16
    else -> R.drawable.dd_logo
}

fun getBrandLogoRes(orderSource: OrderSource?): Int = when (orderSource) {
    OrderSource.DOORDASH -> R.drawable.dd_logo_with_name
    OrderSource.CAVIAR -> R.drawable.caviar_name_logo
    else -> R.drawable.dd_logo_with_name
}
