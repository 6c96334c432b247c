/*
 * Maps ratings-screen network data into display values. toRatingsViewState builds the whole
 * RatingDetailsUiModel: a two-decimal average, a count string and integer percentage for each star
 * level, the waived count, rating info text and a last-updated label. It uses ResourceProvider for
 * the fallback and label strings. The list functions sort compliments and feedback categories by
 * orderId with the nested comparators before mapping them, substituting empty strings for missing
 * text. The object keeps no state between calls.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.network.response.CommentResponse
import com.brarilio.driverapp.core.models.network.response.CustomerCompliment
import com.brarilio.driverapp.core.models.network.response.RatingCategoryDetail
import com.brarilio.driverapp.core.models.network.response.RatingDetailResponse
import com.brarilio.driverapp.core.models.network.response.Quote
import com.brarilio.driverapp.ui.ratings.FeedbackCategoryItemState
import com.brarilio.driverapp.ui.ratings.RatingDetailsUiModel
import com.brarilio.driverapp.ui.ratings.formatCount
import com.brarilio.driverapp.ui.ratings.formatRating
import com.brarilio.driverapp.util.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

object RatingsMapper {

    fun toQuotes(
        response: CommentResponse
    ): List<Quote> {
        // A missing comment list becomes an empty list.
        return response.comments.orEmpty().ifEmpty { emptyList() }
    }

    fun toComplimentTexts(
        customerComplimentList: List<CustomerCompliment>
    ): List<String> {
        if (customerComplimentList.isEmpty()) return emptyList()
        // Sorted by ascending orderId; a null compliment text becomes an empty string.
        return customerComplimentList.sortedWith(ComplimentComparator()).map { it.compliment.orEmpty() }
    }

    fun toFeedbackCategories(
        ratingCategoryList: List<RatingCategoryDetail>
    ): List<FeedbackCategoryItemState> {
        if (ratingCategoryList.isEmpty()) return emptyList()

        // Sorted by ascending orderId; a missing name or type becomes an empty string, while the
        // good and bad counts pass through as they are.
        return ratingCategoryList.sortedWith(RatingCategoryComparator()).map {
            FeedbackCategoryItemState(
                it.name.orEmpty(),
                it.type.orEmpty(),
                it.goodCount,
                it.badCount
            )
        }
    }

    fun toRatingsViewState(
        response: RatingDetailResponse,
        resourceProvider: ResourceProvider
    ): RatingDetailsUiModel {
        // Rounds the star average to two decimals by scaling by 100: 4.876 becomes 487.6, rounds
        // to 488, and divides back to 4.88. A missing rating gives 0f.
        val averageRating = (((response.dasherRating?.starAvg?.times(100))?.roundToInt()) ?: 0)
            .div(100f)

        val oneStarCount: String
        val twoStarCount: String
        val threeStarCount: String
        val fourStarCount: String
        val fiveStarCount: String
        val oneStarCountPercentage: Int
        val twoStarCountPercentage: Int
        val threeStarCountPercentage: Int
        val fourStarCountPercentage: Int
        val fiveStarCountPercentage: Int

        val dasherRating = response.dasherRating
        if (dasherRating != null) {
            // Percentages are truncated by toInt, so they need not add up to 100: counts of 1, 1
            // and 1 across three levels give 33 each, 99 in total.
            val totalCount =
                dasherRating.oneStarCount + dasherRating.twoStarCount + dasherRating.threeStarCount +
                    dasherRating.fourStarCount + dasherRating.fiveStarCount

            // With no ratings at all, the division is skipped; each count shows the dash separator
            // resource and every percentage is 0.
            if (totalCount != 0) {
                oneStarCountPercentage =
                    (dasherRating.oneStarCount.times(100f) / totalCount.toFloat()).toInt()
                oneStarCount = dasherRating.oneStarCount.toString()
                twoStarCountPercentage =
                    (dasherRating.twoStarCount.times(100f) / totalCount.toFloat()).toInt()
                twoStarCount = dasherRating.twoStarCount.toString()
                threeStarCountPercentage =
                    (dasherRating.threeStarCount.times(100f) / totalCount.toFloat()).toInt()
                threeStarCount = dasherRating.threeStarCount.toString()
                fourStarCountPercentage =
                    (dasherRating.fourStarCount.times(100f) / totalCount.toFloat()).toInt()
                fourStarCount = dasherRating.fourStarCount.toString()
                fiveStarCountPercentage =
                    (dasherRating.fiveStarCount.times(100f) / totalCount.toFloat()).toInt()
                fiveStarCount = dasherRating.fiveStarCount.toString()
            } else {
                oneStarCountPercentage = 0
                oneStarCount = resourceProvider.getString(R.string.separator_dash_dash)
                twoStarCountPercentage = 0
                twoStarCount = resourceProvider.getString(R.string.separator_dash_dash)
                threeStarCountPercentage = 0
                threeStarCount = resourceProvider.getString(R.string.separator_dash_dash)
                fourStarCountPercentage = 0
                fourStarCount = resourceProvider.getString(R.string.separator_dash_dash)
                fiveStarCountPercentage = 0
                fiveStarCount = resourceProvider.getString(R.string.separator_dash_dash)
            }
        } else {
            // Without a dasherRating object, the count strings are empty rather than the dash
            // resource used when the total is zero.
            oneStarCountPercentage = 0
            oneStarCount = ""
            twoStarCountPercentage = 0
            twoStarCount = ""
            threeStarCountPercentage = 0
            threeStarCount = ""
            fourStarCountPercentage = 0
            fourStarCount = ""
            fiveStarCountPercentage = 0
            fiveStarCount = ""
        }

        val numberOfWaived = response.numWaived.toString()
        val ratingsInfo = response.dasherRating?.ratingsInfo

        val simpleDateFormat = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
        // Concatenates the label, the space separator and the date in MM/dd/yy form for the
        // device's default locale.
        val updatedAt = resourceProvider.getString(R.string.ratings_last_updated_text) +
                resourceProvider.getString(R.string.separator_space) +
                simpleDateFormat.format(response.updatedAt)

        return RatingDetailsUiModel(
            averageRating == 0f,
            formatRating(resourceProvider, averageRating),
            oneStarCount,
            oneStarCountPercentage,
            twoStarCount,
            twoStarCountPercentage,
            threeStarCount,
            threeStarCountPercentage,
            fourStarCount,
            fourStarCountPercentage,
            fiveStarCount,
            fiveStarCountPercentage,
            numberOfWaived,
            ratingsInfo?.message,
            ratingsInfo?.helpUrl,
            updatedAt,
            formatCount(resourceProvider, response.numAboveAndBeyond ?: 0)
        )
    }

    /**
     * compare casts both arguments, so this comparator works only on CustomerCompliment elements,
     * ordering them by ascending orderId through compareValues.
     */
    class ComplimentComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T) = compareValues(
            (o1 as CustomerCompliment).orderId,
            (o2 as CustomerCompliment).orderId
        )
    }

    /**
     * compare casts both arguments, so this comparator works only on RatingCategoryDetail
     * elements, ordering them by ascending orderId.
     */
    class RatingCategoryComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T) = compareValues(
            (o1 as RatingCategoryDetail).orderId,
            (o2 as RatingCategoryDetail).orderId
        )
    }
}
