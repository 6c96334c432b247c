/*
 * Describes what DeliveryInstructionsView shows. An iconTint of null or of -1, the default,
 * applies no tint.
 */
package com.brarilio.driverapp.ui.common.deliveryinstructionsview

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class DeliveryInstructionsUiModel(
    @DrawableRes val icon: Int? = null,
    @ColorInt val iconTint: Int? = -1,
    @DrawableRes val accessoryButtonIcon: Int? = null,
    val title: String,
    val description: String? = null,
    val instructionsImageUiModel: DeliveryInstructionsImageUiModel? = null
)
