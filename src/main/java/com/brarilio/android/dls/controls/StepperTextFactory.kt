/*
 * Builds the centered, single-line text views a TextSwitcher flips between to show the stepper's
 * value.
 */
package com.brarilio.android.dls.controls

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ViewSwitcher
import androidx.core.widget.TextViewCompat
import com.brarilio.android.dls.R
import com.google.android.material.textview.MaterialTextView

internal class StepperTextFactory(
    private val array: TypedArray,
    private val context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    private val stepperView: StepperView,
    private val textAppearance: Int
) : ViewSwitcher.ViewFactory {

    override fun makeView(): MaterialTextView {
        return MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, textAppearance)
            gravity = Gravity.CENTER
            // Reserves width by the digit count of maxValue: 99 gives 2 ems, while the default
            // Int.MAX_VALUE gives 10.
            minEms = stepperView.maxValue.toString().length
            setSingleLine(true)
            // The shared TypedArray is read on each call, so views must be made before the stepper
            // recycles it.
            setTextColor(
                array.getColorStateList(R.styleable.StepperView_android_textColor)
            )
        }
    }
}
