package com.brarilio.driverapp.analytics.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import androidx.core.content.res.ResourcesCompat
import com.brarilio.driverapp.R

/**
 * Wraps [drawable] in a [RippleDrawable] whose ripple color is resolved from [colorResId].
 * A new ColorStateList is created on every call.
 */
fun createRippleDrawable(
    drawable: Drawable?,
    context: Context,
    colorResId: Int = R.color.light_grey
): RippleDrawable {
    // A single empty state set matches every state, so one ripple color applies in all states.
    val colorStateList = ColorStateList(
        arrayOf(intArrayOf()),
        intArrayOf(
            ResourcesCompat.getColor(
                context.resources,
                colorResId,
                context.theme
            )
        )
    )

    // With no mask the ripple is clipped to the drawable. A null drawable leaves it unbounded.
    return RippleDrawable(colorStateList, drawable, null)
}
