package com.brarilio.driverapp.analytics.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Extension that will resolve the theme color attributes.
 * @param id The resource id of the attribute to resolve. EG (com.brarilio.driverapp.R.attr.colorPrimary).
 */
@ColorInt
fun Context.getThemeColor(@AttrRes id: Int): Int {
    val typedVal = TypedValue()
    theme.resolveAttribute(id, typedVal, true)
    // The attribute must reference a color resource, since getColor reads resourceId rather than a
    // literal data value.
    return ContextCompat.getColor(this, typedVal.resourceId)
}
