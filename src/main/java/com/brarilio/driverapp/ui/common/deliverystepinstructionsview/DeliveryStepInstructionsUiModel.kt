/*
 * Holds what one DeliveryStepInstructionsView renders: an optional icon with a white default tint,
 * a required title, an optional description, and an optional accessory icon with its click
 * handler.
 */
package com.brarilio.driverapp.ui.common.deliverystepinstructionsview

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class DeliveryStepInstructionsUiModel(
    @DrawableRes
    val icon: Int? = null,
    @ColorInt
    val iconTint: Int = Color.WHITE,
    val title: String,
    val description: String? = null,
    @DrawableRes val accessoryButtonIcon: Int? = null,
    val onAccessoryButtonClick: (() -> Unit)? = null,
)
