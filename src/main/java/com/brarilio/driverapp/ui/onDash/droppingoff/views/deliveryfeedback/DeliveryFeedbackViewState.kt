/*
 * Holds what the feedback screen shows once a sentiment is chosen: title flags, the category
 * title, which face drawables to show, and the filtered categories.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback

import androidx.annotation.DrawableRes
import com.brarilio.driverapp.core.models.domain.PostDeliveryFeedbackCategory

data class DeliveryFeedbackViewState(
    val doShowRatingTitle: Boolean,
    val doShowCategoryTitleAndDescription: Boolean,
    val categoryTitle: String,
    @DrawableRes val positiveImageResId: Int,
    @DrawableRes val negativeImageResId: Int,
    val categoryItems: List<PostDeliveryFeedbackCategory>
)
