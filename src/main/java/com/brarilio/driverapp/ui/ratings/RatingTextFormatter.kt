/*
 * Turns rating and count values into display text, showing zero as the shared no-data string
 * instead of a number.
 */
@file:JvmName("RatingTextFormatter")

package com.brarilio.driverapp.ui.ratings

import com.brarilio.driverapp.R
import com.brarilio.driverapp.util.ResourceProvider

/**
 * For example, 4.8f becomes "4.8" while 0f becomes the no-data string.
 */
fun formatRating(resourceProvider: ResourceProvider, rating: Float): String =
    if (rating == 0f)
        resourceProvider.getString(R.string.ratings_no_data_value)
    else
        rating.toString()

fun formatCount(resourceProvider: ResourceProvider, count: Int): String =
    if (count == 0)
        resourceProvider.getString(R.string.ratings_no_data_value)
    else
        count.toString()
