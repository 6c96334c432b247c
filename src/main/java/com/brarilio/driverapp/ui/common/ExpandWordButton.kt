package com.brarilio.driverapp.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.brarilio.driverapp.R

/** An expand button that shows its word upright: turned from 0 (as a chevron is on expand) it reads Less, at 0 More. */
class ExpandWordButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    override fun setRotation(rotation: Float) = setText(if (rotation == 0f) R.string.button_more else R.string.button_less)
}
