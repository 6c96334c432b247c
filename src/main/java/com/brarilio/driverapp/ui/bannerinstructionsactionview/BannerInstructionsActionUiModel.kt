/*
 * Holds what the action banner shows; doShowPrimaryActionButton chooses which button and click
 * callback carry actionText.
 */
package com.brarilio.driverapp.ui.bannerinstructionsactionview

import androidx.annotation.DrawableRes

data class BannerInstructionsActionUiModel (
    @DrawableRes val icon: Int? = null,
    val title: String,
    val description: String? = null,
    val label: String?,
    val actionText: String? = null,
    val doShowPrimaryActionButton: Boolean = false,
    val onPrimaryActionClick: (() -> Unit)? = null,
    val onSecondaryActionClick: (() -> Unit)? = null
)
