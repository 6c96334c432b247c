/*
 * Model for the simple banner: optional icon resource, required title, optional description.
 */
package com.brarilio.driverapp.ui.bannerinstructionsview

import androidx.annotation.DrawableRes

data class BannerInstructionsViewState (
    @DrawableRes val icon: Int? = null,
    val title: String,
    val description: String? = null
)
