/*
 * Holds everything needed to build a tooltip; text is a string resource id, while lifecycleOwner
 * and callbacks may be null.
 */
package com.brarilio.driverapp.ui.custom.tooltip.text

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.brarilio.driverapp.ui.custom.tooltip.TooltipCallbacks

data class TextToolTipProperties(
    val context: Context,
    val anchorView: View,
    val text: Int,
    val type: TooltipPresenter.TooltipType,
    val positionBelowAnchor: Boolean,
    val lifecycleOwner: LifecycleOwner?,
    val callbacks: TooltipCallbacks?,
)
