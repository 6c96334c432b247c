/*
 * Display-ready rating details: the average star rating, count text and integer progress for each
 * star level from one to five, further counts, an optional info message and help URL, and a
 * last-updated date.
 */
package com.brarilio.driverapp.ui.ratings

data class RatingDetailsUiModel(
  val isZeroRating: Boolean,
  val avgStarRating: String,
  val ratingOneCount: String,
  val ratingOneProgress: Int,
  val ratingTwoCount: String,
  val ratingTwoProgress: Int,
  val ratingThreeCount: String,
  val ratingThreeProgress: Int,
  val ratingFourCount: String,
  val ratingFourProgress: Int,
  val ratingFiveCount: String,
  val ratingFiveProgress: Int,
  val unfairRatingsCount: String,
  val ratingInfoMessage: String?,
  val ratingInfoHelpUrl: String?,
  val lastUpdatedDate: String,
  val aboveAndBeyondCount: String
)
