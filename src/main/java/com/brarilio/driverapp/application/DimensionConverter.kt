/*
 * Converts dp values to device pixels using the application's display metrics; toInt truncates, so
 * 1.5 px becomes 1.
 */
package com.brarilio.driverapp.application

import android.app.Application
import android.content.Context
import android.util.TypedValue

class DimensionConverter(application: Application) {
    private val context: Context = application

    fun dpToPx(dp: Float): Int {
        val r = context.resources

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics).toInt()
    }
}
