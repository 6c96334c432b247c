/*
 * Header with no behaviour of its own: its constructor inflates a fixed layout straight into this
 * ConstraintLayout, and nothing else is configured or exposed.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.driverapp.R

class OriginalItemHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_original_item_header, this, true)
    }
}
