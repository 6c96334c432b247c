/*
 * A header view that inflates the section_header layout into itself and styles its one title
 * TextView from XML attributes. Construction inflates, finds the TextView, then applies the
 * attributes once; either setTitleText overload can replace the title afterwards.
 */
package com.brarilio.driverapp.ui.onDash.inTransit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.brarilio.driverapp.R

class SectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val sectionName: TextView

    init {
        // Inflation must come first, since findViewById only finds sectionName once the layout is
        // attached.
        View.inflate(context, R.layout.section_header, this)
        sectionName = findViewById(R.id.sectionName)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Attribute indices within R.styleable.SectionHeaderView
        context.theme.obtainStyledAttributes(attrs, R.styleable.SectionHeaderView, 0, 0).run {
            applyTextStyle(
                text = getString(2),
                textSize = getDimensionPixelSize(5, 0)
                    .toFloat(),
                textColor = getColor(3, -1),
                fontId = getResourceId(4, -1),
                icon = getDrawable(0),
                drawablePadding = getDimensionPixelSize(
                    1,
                    this@SectionHeaderView.resources.getDimensionPixelSize(R.dimen.default_margin)
                )
            )
            recycle()
        }
    }

    private fun applyTextStyle(
        text: String?,
        textSize: Float,
        textColor: Int,
        fontId: Int,
        icon: Drawable?,
        drawablePadding: Int
    ) {
        // The -1 and 0 defaults mean the attribute was absent, so the layout's own font, size and
        // colour stay.
        if (fontId != -1) {
            sectionName.typeface = ResourcesCompat.getFont(context, fontId)
        }
        if (textSize != 0f) {
            sectionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        if (textColor != -1) {
            sectionName.setTextColor(textColor)
        }
        sectionName.text = text
        // The icon sits in the end slot, after the text in either layout direction; a null icon
        // clears it.
        sectionName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        sectionName.compoundDrawablePadding = drawablePadding
    }

    fun setTitleText(titleRes: Int) {
        sectionName.text = resources.getString(titleRes)
    }

    fun setTitleText(title: String) {
        sectionName.text = title
    }
}
