/*
 * One instruction row: its text plus drawable resources for the collapsed and expanded icons,
 * checked by @DrawableRes.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

import androidx.annotation.DrawableRes

data class InstructionItemState(
    @DrawableRes val collapsedIconResId: Int,
    @DrawableRes val expandedIconResId: Int,
    val text: String
)
