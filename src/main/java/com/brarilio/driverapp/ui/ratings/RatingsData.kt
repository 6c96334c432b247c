package com.brarilio.driverapp.ui.ratings

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DasherRating

/**
 * Data class which contains all the required information from the ratingsVM for the screen to render.
 *
 * ndFeedbackResultTreatment, earlyAssign10MinutesTreatmentResult, extremeLatenessTreatmentResult = experiment treatment results.
 * dasher = current dasher account information.
 * DasherRatingResult = current dasher rating outcome
 */
data class RatingsData(
    val ndFeedbackResultTreatment: Outcome<Boolean>,
    val earlyAssign10MinutesTreatmentResult: Outcome<Boolean>,
    val extremeLatenessTreatmentResult: Outcome<Boolean>,
    val dasher: Dasher,
    val dasherRatingResult: Outcome<DasherRating>
)
