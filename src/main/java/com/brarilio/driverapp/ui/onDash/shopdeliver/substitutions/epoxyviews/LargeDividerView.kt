/*
 * Wraps one horizontal divider in a FrameLayout so it can be placed as a single view.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.brarilio.android.dls.list.DividerView
import com.brarilio.driverapp.R

class LargeDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The divider receives this wrapper's XML attributes but takes its style from the fixed
        // defStyleRes. It fills the parent's width and sizes its own height.
        addView(
            DividerView(
                context = context,
                attrs = attrs,
                defStyleAttr = 0,
                defStyleRes = R.style.Widget_Prism_DividerView_Horizontal_Full
            ),
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }
}
