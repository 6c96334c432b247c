package com.brarilio.driverapp.ui.common.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * This span can be used to apply a [Typeface] to a range of text.
 */
class CustomTypefaceSpan @JvmOverloads constructor(family: String? = null, private val newTypeface: Typeface) :
    TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, newTypeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, newTypeface)
    }

    companion object {

        private fun applyStyle(paint: Paint, typeface: Typeface) {

            val oldStyle = paint.typeface?.style ?: 0
            // Styles the current paint has that the new typeface lacks must be faked. For example,
            // old BOLD_ITALIC (3) and new ITALIC (2) give 3 and not 2 = 1, so only bold is faked.
            val fakeStyle = oldStyle and typeface.style.inv()
            // if we should fake bold...
            if (hasFlag(fakeStyle, Typeface.BOLD)) {
                paint.isFakeBoldText = true
            }

            // if we should fake italic...
            if (hasFlag(fakeStyle, Typeface.ITALIC)) {
                // A negative skew slants glyphs to the right, the usual fake italic.
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }

        private fun hasFlag(flags: Int, flag: Int): Boolean {
            // Infix `and` binds tighter than `!=`, so this reads (flags and flag) != 0.
            return flags and flag != 0
        }
    }
}
