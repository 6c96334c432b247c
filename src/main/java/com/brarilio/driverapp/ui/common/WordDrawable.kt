/*
 * Draws one string as a drawable, so that a slot which only takes an image can show a word. Its
 * size follows the text: the width is the measured string and the height is the font's line
 * spacing. Drawing places the baseline above the bottom edge by the font's descent, and a tint
 * replaces the paint colour.
 */
package com.brarilio.driverapp.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import com.brarilio.driverapp.analytics.theme.getColorFromAttr

/** A button's word as its image, for a toolbar's navigation button, which shows no text: in the context's primary text colour, 16sp. */
class WordDrawable(context: Context, @StringRes word: Int) : Drawable() {
    val text: String = context.getString(word)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The size is 16 scaled pixels, so it follows the user's font scale; for example, it is 32
        // px when scaledDensity is 2.
        textSize = 16 * context.resources.displayMetrics.scaledDensity
        color = context.getColorFromAttr(android.R.attr.textColorPrimary)
    }

    override fun getIntrinsicWidth() = paint.measureText(text).toInt()
    override fun getIntrinsicHeight() = paint.fontSpacing.toInt()
    /**
     * The baseline sits one descent above the bottom edge, so letters with tails still fit inside
     * the bounds.
     */
    override fun draw(canvas: Canvas) = canvas.drawText(text, bounds.left.toFloat(), bounds.bottom - paint.descent(), paint)
    /**
     * A null tint leaves the colour unchanged; otherwise the list's default colour is used for
     * every state.
     */
    override fun setTintList(tint: ColorStateList?) { tint?.let { paint.color = it.defaultColor; invalidateSelf() } }
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
