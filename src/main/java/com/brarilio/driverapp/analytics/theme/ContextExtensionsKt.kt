@file:JvmName("ContextExtensionsKt")

package com.brarilio.driverapp.analytics.theme

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.brarilio.android.logging.Logger

/**
 * Resolves given attribute to color using the Context theme
 * NOTE: Be very careful where using this helper. Instance of Context should have
 * theme resources attached - ApplicationContext will not work
 * @param attr theme attribute
 * @param typedValue Optional TypedValue for result holder, will help reduce number of objects created
 * @param resolveRefs Boolean flag indicating to resolve possible references of the attribute to final data if resource has been found. E.g. color reference will map to actual value
 * @return resolved color
 */
@ColorInt
@JvmOverloads
fun Context.getColorFromAttr(
    @AttrRes attr: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // An Application context has no activity theme. Returns 0, a fully transparent color, after
    // logging.
    if (this is Application) {
        Logger.error("ContextExtensions",  "Use Activity context instead of ApplicationContext")
        return 0
    }
    // With resolveRefs, a reference such as a color resource is followed through to its final
    // value in data.
    theme.resolveAttribute(attr, typedValue, resolveRefs)
    // A colour state list (a file, such as the theme's primary text colour) gives its default colour.
    return if (typedValue.type == TypedValue.TYPE_STRING) resources.getColorStateList(typedValue.resourceId, theme).defaultColor else typedValue.data
}

/**
 * Never throws for an unknown id. It returns a readable message with the id instead.
 */
fun Context.getResourceName(resId: Int): String {
    return try {
        resources.getResourceName(resId)
    } catch (ex: Resources.NotFoundException) {
        "Resource not found, id: $resId"
    }
}
