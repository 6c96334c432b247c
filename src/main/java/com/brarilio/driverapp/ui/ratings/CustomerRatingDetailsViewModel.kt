/*
 * Exposes a customer rating screen's state to the UI by subscribing to the shared rating-detail
 * stream once onCreate is called. Each successful, non-null outcome is mapped into a view model,
 * summarised for telemetry, and split into three LiveData streams: the overall view state,
 * feedback categories and customer quotes. Failures only send a telemetry event. Category
 * selection and close requests are pushed as separate event streams, and the subscription is
 * disposed when the ViewModel is cleared.
 */
package com.brarilio.driverapp.ui.ratings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.network.response.RatingDetailResponse
import com.brarilio.driverapp.core.telemetry.RatingsTelemetry
import com.brarilio.driverapp.mapper.RatingsMapper
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class CustomerRatingDetailsViewModel(
    private val dasherStateManager: DasherStateManager,
    private val resourceProvider: ResourceProvider,
    private val ratingsTelemetry: RatingsTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Holds the single active subscription so it can be replaced on resubscribe and released in
     * onCleared.
     */
    private var disposable: Disposable? = null

    private val mutableViewState = MutableLiveData<RatingDetailsUiModel>()
    val viewState: LiveData<RatingDetailsUiModel> = mutableViewState

    private val mutableFeedbackCategories = MutableLiveData<List<FeedbackCategoryItemState>>()
    val feedbackCategories: LiveData<List<FeedbackCategoryItemState>> = mutableFeedbackCategories

    private val mutableCustomerQuotes = MutableLiveData<List<String>>()
    val customerQuotes: LiveData<List<String>> = mutableCustomerQuotes

    private val mutableSelectedCategory = MutableLiveData<OneTimeEvent<FeedbackCategoryItemState>>()
    val selectedCategory: LiveData<OneTimeEvent<FeedbackCategoryItemState>> =
        mutableSelectedCategory

    private val mutableCloseEvent = MutableLiveData<OneTimeEvent<Any>>()
    val closeEvent: LiveData<OneTimeEvent<Any>> = mutableCloseEvent

    private fun subscribeToRatings() {
        // Disposing first means repeated onCreate calls leave only one live subscription.
        disposable?.dispose()
        disposable = dasherStateManager.ratingDetail
            .observeOn(mainScheduler)
            .subscribe { ratingResponse: Outcome<RatingDetailResponse> ->
                val ratings = ratingResponse.value

                // Both conditions are needed: a success outcome with a null value takes the
                // failure branch.
                if (ratingResponse.isSuccess && ratings != null) {
                    val ratingDetailsUiModel =
                        RatingsMapper.toRatingsViewState(ratings, resourceProvider)

                    // The mapped counts are strings; a null or non-numeric count becomes 0 rather
                    // than failing.
                    val unfairRatingsCount: Int =
                        ratingDetailsUiModel.unfairRatingsCount?.toIntOrNull() ?: 0
                    val ratingOneCount: Int =
                        ratingDetailsUiModel.ratingOneCount?.toIntOrNull() ?: 0
                    val ratingTwoCount: Int =
                        ratingDetailsUiModel.ratingTwoCount?.toIntOrNull() ?: 0
                    val ratingThreeCount: Int =
                        ratingDetailsUiModel.ratingThreeCount?.toIntOrNull() ?: 0
                    val ratingFourCount: Int =
                        ratingDetailsUiModel.ratingFourCount?.toIntOrNull() ?: 0
                    val ratingFiveCount: Int =
                        ratingDetailsUiModel.ratingFiveCount?.toIntOrNull() ?: 0
                    val aboveAndBeyondCount: Int =
                        ratingDetailsUiModel.aboveAndBeyondCount?.toIntOrNull() ?: 0

                    // Sums only the one-to-five star counts, leaving out unfair and
                    // above-and-beyond counts; counts of 2, 0, 1, 3 and 10 give 16.
                    val fairReviewCount: Int =
                        (ratingOneCount +
                                ratingTwoCount +
                                ratingThreeCount +
                                ratingFourCount +
                                ratingFiveCount)

                    // A null category list or rating is sent as the text "null", since toString on
                    // a nullable value returns that.
                    ratingsTelemetry.trackCustomerRatingsLoaded(
                        numberWaived = unfairRatingsCount,
                        numberOfRatings = fairReviewCount,
                        aboveAndBeyond = aboveAndBeyondCount,
                        categories = (ratings.dasherRatingCategory).toString(),
                        ratingStars = (ratings.dasherRating).toString()
                    )

                    // postValue delivers on the main thread and keeps only the latest value if
                    // several are posted before delivery.
                    mutableViewState.postValue(ratingDetailsUiModel)

                    // When categories or compliments are missing, nothing is posted and observers
                    // keep the previous list.
                    ratings.dasherRatingCategory
                        ?.let(RatingsMapper::toFeedbackCategories)
                        ?.let(mutableFeedbackCategories::postValue)

                    ratings.customerCompliments
                        ?.let(RatingsMapper::toComplimentTexts)
                        ?.let(mutableCustomerQuotes::postValue)

                } else {
                    val errorMsg = ratingResponse.error?.message
                    // A failure with no error message sends no telemetry at all.
                    errorMsg?.let { message ->
                        ratingsTelemetry.trackCustomerRatingsLoadFailed(errorString = message)

                    }
                }
            }
    }

    fun trackDetailsViewed() {
        ratingsTelemetry.trackDeactivationPolicyTapped()
    }

    fun trackCategorySelected(category: String?) {
        // The category text is passed through as the url argument of the telemetry call.
        ratingsTelemetry.trackLearnMore(url = category)
    }

    fun trackInfoClicked() {
        ratingsTelemetry.trackHowWeCalculateRatingsTapped()
    }

    fun trackSubmitClicked() {
        ratingsTelemetry.trackHowWeCollectRatingsTapped()
    }

    fun trackDismissed() {
        ratingsTelemetry.trackWaivedRatingsTapped()
    }

    fun selectCategory(category: FeedbackCategoryItemState) {
        // A new OneTimeEvent is created for each call, even for the same category.
        mutableSelectedCategory.postValue(OneTimeEvent(category))
    }

    fun requestClose() {
        // The payload carries no data; only the arrival of the event matters to observers.
        mutableCloseEvent.postValue(OneTimeEvent(Any()))
    }

    override fun onCleared() {
        // Stops the stream from posting into LiveData after the ViewModel is gone.
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * None of the LiveData streams receive rating values until this has been called.
     */
    fun onCreate() {
        Logger.info(TAG, "onCreate()")
        subscribeToRatings()
    }

    companion object {
        private const val TAG = "CustomerRatingDetailsViewModel"
    }
}
