/*
 * Turns a Boost's monetary fields into display text by passing the amount's display string as the
 * format argument of a string resource.
 */
package com.brarilio.driverapp.ui.dashboardV2.busylevel

import android.content.Context
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.Boost
import com.brarilio.driverapp.util.ResourceProvider

object BoostFormatter {

    /**
     * amountMonetaryFields may be null, and then the format argument is null too.
     */
    fun formatPeakPayText(boost: Boost, resourceProvider: ResourceProvider): String {
        val monetaryFields = boost.amountMonetaryFields
        val peakPayAmount = monetaryFields?.getDisplayString()
        return resourceProvider.getFormattedString(
            R.string.dashboard_peak_pay_text,
            peakPayAmount
        )
    }

    /**
     * A null boost gives null rather than a string. A boost without monetary fields still formats,
     * with a null argument.
     */
    fun formatBoostAmount(boost: Boost?, context: Context): CharSequence? {
        if (boost == null) return null
        val monetaryFields = boost.amountMonetaryFields
        val boostAmount = monetaryFields?.getDisplayString()
        return context.getString(R.string.dashboard_boost_amount_format, boostAmount)
    }
}
