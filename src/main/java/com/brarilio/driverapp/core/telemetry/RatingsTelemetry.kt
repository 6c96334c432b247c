/*
 * Defines a fixed set of ratings analytics events and gives callers one method per event that
 * emits it. Each EventSignal is built from a name, a description and a set of signal groups, then
 * registered through also as the class is constructed, so registration happens in declaration
 * order before any track method can run. Every signal is attached to analyticsTopic. Track methods
 * call logEvent either with no attributes or with a lambda that returns a string-keyed attribute
 * map.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

/**
 * Passes "RatingsTelemetry" to TelemetryGroup as the group name. Every property initializer below
 * runs when an instance is constructed, so each new instance builds and registers its own copies
 * of all signals.
 */
class RatingsTelemetry : TelemetryGroup("RatingsTelemetry") {

    /**
     * Both topics are declared ahead of the signals because Kotlin runs property initializers in
     * declaration order, and each signal's group set refers to analyticsTopic.
     */
    private val healthTopic = SignalGroup<EventSignal>("dasher-ratings-health", "Health events for dasher ratings.")
    private val analyticsTopic = SignalGroup<EventSignal>("dasher-ratings-analytics", "Analytics events for dasher ratings.")

    /**
     * The also block registers the signal as soon as it is built, so register runs while the field
     * is being initialized rather than on first use; the same pattern repeats for every signal
     * below.
     */
    private val fetchRatingsSuccess = EventSignal(
        "m_fetch_ratings_success",
        "Triggered when fetching ratings succeeded.",
        setOf(analyticsTopic)
    ).also { it.register() }
    private val fetchRatingsFailure = EventSignal(
        "m_fetch_ratings_failure",
        "Triggered when fetching ratings failed.",
        setOf(analyticsTopic)
    ).also { it.register() }
    private val customerRatingsTap = EventSignal(
        "m_tap_ratings_customer_rating",
        "Triggered when tapping the Customer Ratings cell.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val customerRatingsLoadSuccess = EventSignal(
        "m_customer_ratings_load_success",
        "Triggered when the new customer ratings home screen has loaded successfully.",
        setOf(analyticsTopic)
    ).also { it.register() }
    private val customerRatingsLoadFailed = EventSignal(
        "m_customer_ratings_load_failed",
        "Triggered when the new  customer ratings home screen failed to load.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val customerRatingsBackTapped = EventSignal(
        "m_customer_ratings_back_tapped",
        "Triggered when tapping the navigation back button to exit. the Customer Ratings screen.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val waivedRatingsTapped = EventSignal(
        "m_customer_ratings_waived_ratings_tapped",
        "Triggered when tapping on the waived ratings icon which triggers the modal.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val learnMoreTapped = EventSignal(
        "m_customer_ratings_learn_more_tapped",
        "Triggered when the learn more under the rating is tapped.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val howWeCollectRatingsTapped = EventSignal(
        "m_customer_ratings_how_we_collect_ratings_tapped",
        "Triggered when tapping the \"How we collect ratings\" in the Learn more section.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val howWeCalculateRatingsTapped = EventSignal(
        "m_customer_ratings_how_we_calculate_ratings_tapped",
        "Triggered when tapping the \"How we calculate ratings\" in the Learn more section.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val deactivationPolicyTapped = EventSignal(
        "m_customer_ratings_deactivation_policy_tapped",
        "Triggered when tapping the \"Deactivation Policy\" in the Learn more section.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val categoryDetailsLoadSuccess = EventSignal(
        "m_ratings_category_details_load_success",
        "Triggered on successfully loading the categroy details screen.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val categoryDetailsLoadFailed = EventSignal(
        "m_ratings_category_details_load_failed",
        "Triggered when ratings category details load failed for this screen.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val quotesFromCustomerLoadSuccess = EventSignal(
        "m_ratings_quotes_from_customer_load_success",
        "Triggered when the quotes from customer screen had loaded successfully for the first time.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val quotesFromCustomerLoadFailed = EventSignal(
        "m_ratings_quotes_from_customer_load_failed",
        "Triggered when the quotes from customer screen had load failed for the first time.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val quotesHelpSheetViewed = EventSignal(
        "m_ratings_quotes_from_customer_help_sheet_viewed",
        "Triggered when the dasher has tapped the Disclosure icon on the top to see the halfsheet explaining the swipe left behavior",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val quotesFlagSheetViewed = EventSignal(
        "m_ratings_quotes_from_customer_flag_sheet_viewed",
        "Triggerd when the Dasher has swiped left to flag the quote and the Flag sheet appears.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val quotesFlagSheetConfirm = EventSignal(
        "m_ratings_quotes_from_customer_flag_sheet_confirm",
        "Triggered when tapping the the \"Confirm\" button on the flag sheet.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val quotesFlagSheetCancel = EventSignal(
        "m_ratings_quotes_from_customer_flag_sheet_cancel",
        "Triggered when the flag sheet has been canceled by tapping the cancel button.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val quotesFlagSuccess = EventSignal(
        "m_ratings_quotes_from_customer_flag_success",
        "Triggered when flagging a comment was successful.",
        setOf(analyticsTopic)
    ).also { it.register() }

    private val quotesFlagFailed = EventSignal(
        "m_ratings_quotes_from_customer_flag_failed",
        "Triggered when flagging a comment failed.",
        setOf(analyticsTopic)
    ).also { it.register() }

    fun trackCustomerRatingsBack() = customerRatingsBackTapped.logEvent()

    fun trackDeactivationPolicyTapped() = deactivationPolicyTapped.logEvent()

    fun trackLearnMore(url: String?) {
        if (url != null) {
            learnMoreTapped.logEvent { mapOf("url" to url) }
        } else {
            learnMoreTapped.logEvent()
        }
    }

    /**
     * The error text is sent unchanged under the key "error". The fetch, category-details, quotes
     * and flag failure methods use the same key.
     */
    fun trackCustomerRatingsLoadFailed(errorString: String) = customerRatingsLoadFailed.logEvent { mapOf("error" to errorString) }

    /**
     * The attribute keys differ from the parameter names: categories is sent as
     * "categories_attributes" and ratingStars as "star_attributes". Both are passed through as
     * already formatted strings, and this method does not parse them.
     */
    fun trackCustomerRatingsLoaded(
        numberWaived: Int,
        numberOfRatings: Int,
        aboveAndBeyond: Int,
        categories: String,
        ratingStars: String
    ) = customerRatingsLoadSuccess.logEvent {
        // Example: numberWaived 2, numberOfRatings 40 and aboveAndBeyond 5, with any two strings,
        // give five entries: number_waived=2, number_of_ratings=40, above_and_beyond=5, plus the
        // two strings under their keys.
        mapOf(
            "number_waived" to numberWaived,
            "number_of_ratings" to numberOfRatings,
            "above_and_beyond" to aboveAndBeyond,
            "categories_attributes" to categories,
            "star_attributes" to ratingStars
        )
    }

    fun trackHowWeCalculateRatingsTapped() = howWeCalculateRatingsTapped.logEvent()
    fun trackHowWeCollectRatingsTapped() = howWeCollectRatingsTapped.logEvent()
    fun trackWaivedRatingsTapped() = waivedRatingsTapped.logEvent()
    /**
     * Fetch failure and success go to separate signals, so callers pick the method by outcome
     * rather than passing a status.
     */
    fun trackFetchRatingsFailed(errorString: String) = fetchRatingsFailure.logEvent { mapOf("error" to errorString) }
    /**
     * The average is sent as a Float under "avg_rating" without rounding; for example, 4.87f is
     * logged as 4.87.
     */
    fun trackFetchRatingsSucceeded(rating: Float) = fetchRatingsSuccess.logEvent { mapOf("avg_rating" to rating) }

    fun trackQuotesFromCustomerLoadFailed(errorString: String) = quotesFromCustomerLoadFailed.logEvent { mapOf("error" to errorString) }
    fun trackQuotesFromCustomerLoaded() = quotesFromCustomerLoadSuccess.logEvent()
    fun trackCategoryDetailsLoadFailed(errorString: String) = categoryDetailsLoadFailed.logEvent { mapOf("error" to errorString) }
    /**
     * Sends four attributes. hasEnoughData travels as a Boolean next to the raw thumbs counts, so
     * a result such as thumbsUp 3, thumbsDown 0, hasEnoughData false is logged exactly as given,
     * with no threshold applied here.
     */
    fun trackCategoryDetailsLoaded(category: String, thumbsUp: Int, thumbsDown: Int, hasEnoughData: Boolean) =
        categoryDetailsLoadSuccess.logEvent {
            mapOf("category" to category, "thumbs_up" to thumbsUp, "thumbs_down" to thumbsDown, "has_enough_data" to hasEnoughData)
        }

    fun trackQuotesHelpSheetViewed() = quotesHelpSheetViewed.logEvent()
    /**
     * The flag-sheet methods only log. Nothing here checks that viewed comes before confirm or
     * cancel, so calling them in order is up to the caller.
     */
    fun trackQuotesFlagSheetCancelled() = quotesFlagSheetCancel.logEvent()
    fun trackQuotesFlagSheetConfirmed() = quotesFlagSheetConfirm.logEvent()
    fun trackQuotesFlagSheetViewed() = quotesFlagSheetViewed.logEvent()
    /**
     * Flag success and failure use separate signals. Only the failure carries an attribute, the
     * error text under "error".
     */
    fun trackQuotesFlagFailed(errorString: String) = quotesFlagFailed.logEvent { mapOf("error" to errorString) }
    fun trackQuotesFlagSucceeded() = quotesFlagSuccess.logEvent()

    /**
     * Logs a tap with no attributes, unlike the screen-load events above that carry counts.
     */
    fun trackCustomerRatingsTapped() = customerRatingsTap.logEvent()
}
