package com.brarilio.driverapp.ui.bannerinstructionsview

import androidx.annotation.DrawableRes

/**
 * A null icon makes setViewState keep the previous icon.
 */
data class BannerInstructionsViewState (
    @DrawableRes val icon: Int? = -1,
    val title: String,
    val description: String? = null
)
