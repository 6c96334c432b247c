/*
 * Pairs the promos button's text value with its drawable icon resource.
 */
package com.brarilio.driverapp.ui.dashboardV2

import androidx.annotation.DrawableRes

data class PromosButtonViewState(
    val promosText: Int,
    @DrawableRes val promosIcon: Int
)
