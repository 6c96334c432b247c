package com.brarilio.driverapp.ui.common

import android.graphics.drawable.GradientDrawable

/**
 * A drawable filled with [color], outlined by a stroke of [strokeWidth] in [strokeColor] and with corners rounded by
 * [cornerRadius].
 */
class StrokedRoundedDrawable(
    private val strokeColor: Int,
    private val strokeWidth: Int,
    color: Int,
    private val cornerRadius: Float
) : GradientDrawable() {

    /**
     * Stroke, fill and radius are applied once at construction. Later changes need the
     * GradientDrawable setters.
     */
    init {
        setStroke(strokeWidth, strokeColor)
        setColor(color)
        setCornerRadius(cornerRadius)
    }
}
