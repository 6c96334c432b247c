/*
 * Holds what one DeliveryStepInstructionsActionView shows: an optional icon resource with a tint
 * that defaults to white, a required title, an optional description, and optional button text with
 * its click handler.
 */
package com.brarilio.driverapp.ui.common.deliverystepinstructionsactionview

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class DeliveryStepInstructionsActionUiModel(
    @DrawableRes
    val icon: Int? = null,
    @ColorInt
    val iconTint: Int = Color.WHITE,
    val title: String,
    val description: String? = null,
    val actionText: String? = null,
    val onActionButtonClick: (() -> Unit)? = null,
)
