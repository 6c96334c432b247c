package com.brarilio.driverapp.ui.ratings

import com.brarilio.driverapp.R

// Maps a rating level to its colour resource; forceGrey overrides the level.
fun resolveRatingColor(ratingLevel: String, forceGrey: Boolean): Int {
    // forceGrey wins over every level.
    if (forceGrey) return R.color.item_description_grey
    // Matching is exact and case-sensitive. Unknown levels fall back to grey, like the no-data
    // cases.
    return when (ratingLevel) {
        "very_low" -> R.color.red
        "low" -> R.color.dark_yellow
        "medium" -> R.color.dark_yellow
        "good" -> R.color.green
        "perfect" -> R.color.green
        "no_data" -> R.color.item_description_grey
        "not_enough_data" -> R.color.item_description_grey
        else -> R.color.item_description_grey
    }
}
