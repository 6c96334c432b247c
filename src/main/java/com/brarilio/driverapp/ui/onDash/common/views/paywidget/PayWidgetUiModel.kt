/*
 * Holds the preformatted text, optional color and optional icon that PayWidgetView.setUiState
 * applies to its child views.
 */
package com.brarilio.driverapp.ui.onDash.common.views.paywidget

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class PayWidgetUiModel(
    val payAmount: String,
    val payDescription: String,
    @ColorInt val payAmountTextColor: Int?,
    @DrawableRes val payIcon: Int?,
    val shouldShowIcon: Boolean
)
