package com.brarilio.driverapp.ui.onDash.droppingoff.markers

import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.google.maps.android.ui.IconGenerator

/**
 * Draws a map marker bubble with a short text label, for the drop-off markers of an address.
 * A colour set with setTextColor is kept when a text style is applied afterwards.
 */
class MarkerIconGenerator(context: Context) {

    private val textView = TextView(context)
    private val iconGenerator = IconGenerator(context).apply { setContentView(textView) }
    @ColorInt
    private var textColor: Int? = null

    fun setTextColor(@ColorInt color: Int) {
        textColor = color
        textView.setTextColor(color)
    }

    fun setTextStyle(@StyleRes style: Int) {
        TextViewCompat.setTextAppearance(textView, style)
        textColor?.let { textView.setTextColor(it) }
    }

    fun makeIcon(label: String): Bitmap {
        textView.text = label
        return iconGenerator.makeIcon()
    }
}
