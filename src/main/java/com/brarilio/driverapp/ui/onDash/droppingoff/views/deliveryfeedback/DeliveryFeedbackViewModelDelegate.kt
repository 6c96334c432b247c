/*
 * Drives the delivery feedback screen. A happy or sad tap logs an analytics event, loads the
 * feedback categories (from an in-memory cache, or else from the task manager) and keeps those in
 * the chosen sentiment's group. It then posts a view state through LiveData, with loading and
 * error events posted alongside. The sentiment saved by a successful load is later read by
 * submitFeedback, which sends the chosen items with the dasher id. If nothing was chosen,
 * submitFeedback logs a skip instead. So a category load must succeed before submitFeedback sends
 * anything.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.PostDeliveryFeedbackCategory
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class DeliveryFeedbackViewModelDelegate constructor(
    private val taskManager: TaskManager,
    private val dasherStateManager: DasherStateManager,
    private val resourceProvider: ResourceProvider
) : DeliveryFeedbackViewModel {

    override val viewState: LiveData<DeliveryFeedbackViewState>
        get() = viewStateSource
    override val toastMessage: LiveData<OneTimeEvent<String>>
        get() = errorMessage
    override val progressVisibility: LiveData<OneTimeEvent<Boolean>>
        get() = loading

    /**
     * Set only after categories load successfully and null until then, so submitFeedback treats
     * the rating as skipped until some load has succeeded.
     */
    private var selectedSentiment: DeliveryFeedbackType? = null

    /**
     * Filled only from a fetched outcome that carries a value; once set, later loads reuse it
     * instead of calling getDeliveryItems.
     */
    private var cachedCategories: List<PostDeliveryFeedbackCategory>? = null

    /**
     * Holds the current load so a new tap cancels a pending one; otherwise a slow earlier response
     * could still post its view state and sentiment after the newer tap.
     */
    private var categoriesDisposable: Disposable? = null

    private val viewStateSource = MutableLiveData<DeliveryFeedbackViewState>()
    private val errorMessage = MutableLiveData<OneTimeEvent<String>>()
    private val loading = MutableLiveData<OneTimeEvent<Boolean>>()

    override fun onPositiveClicked() {
        AnalyticsEvents.tapHappyRating(true)
        loadCategoriesFor(DeliveryFeedbackType.POSITIVE)
    }

    override fun onNegativeClicked() {
        AnalyticsEvents.tapSadRating(true)
        loadCategoriesFor(DeliveryFeedbackType.NEGATIVE)
    }

    /**
     * Never emits an error: a send failure becomes a failure outcome, and a skip returns the same
     * success as a sent rating. For example, an empty item set with POSITIVE selected still counts
     * as a skip.
     */
    fun submitFeedback(deliveryId: String, feedbackItems: Set<Int>, comments: String): Single<OutcomeEmpty> {

        // verify feedback exists
        return if (feedbackItems.isNotEmpty() && selectedSentiment != null) {
            // Errors from setDeliveryNote and from earlier steps, such as getDasherState, reach
            // DxFeedbackErrorHandler.
            dasherStateManager.getDasherState()
                .flatMap { dasher ->
                    taskManager.setDeliveryNote(
                        dasher.id,
                        deliveryId,
                        selectedSentiment == DeliveryFeedbackType.POSITIVE,
                        feedbackItems.toList(),
                        comments
                    ).toSingleDefault(OutcomeEmpty.success())
                }
                .doOnSuccess(DxFeedbackSuccessConsumer(deliveryId))
                .onErrorReturn(DxFeedbackErrorHandler(deliveryId))
        } else {
            // Reached when no items were chosen or no sentiment has been loaded yet.
            AnalyticsEvents.skipPostDeliveryRating(deliveryId)
            Single.just(OutcomeEmpty.success())
        }
    }

    private fun loadCategoriesFor(type: DeliveryFeedbackType) {
        // Disposing first means only the latest tap's result updates the view state and
        // selectedSentiment.
        categoriesDisposable?.dispose()
        categoriesDisposable = getFeedbackCategories()
            .doOnSubscribe {
                // Set when the subscription starts and cleared first thing in the result callback,
                // so it is cleared for both a loaded and a failed outcome.
                loading.postValue(OneTimeEvent(true))
            }
            .subscribe { outcome ->
                loading.postValue(OneTimeEvent(false))

                // A null value marks a failed outcome; the message falls back to a generic string
                // when ErrorMessages returns none for the error.
                val feedbackCategories = outcome.value

                if (feedbackCategories == null) {
                    var errorMsg: String? = ErrorMessages.getMessage(outcome.error)
                    errorMsg = errorMsg ?: resourceProvider.getString(R.string.delivery_feedback_submission_failed)

                    Logger.verbose(TAG, "Failed to get %s feedback categories %s", type, errorMsg)
                    errorMessage.postValue(OneTimeEvent(errorMsg))
                } else {
                    // The two branches differ only in title and in which face drawable is toggled;
                    // in each, only categories whose group equals type.group are kept.
                    val viewState = when (type) {
                        DeliveryFeedbackType.POSITIVE -> {
                            DeliveryFeedbackViewState(
                                doShowRatingTitle = false,
                                doShowCategoryTitleAndDescription = true,
                                categoryTitle = resourceProvider.getString(R.string.delivery_feedback_category_title_positive),
                                positiveImageResId = R.drawable.happy_toggled,
                                negativeImageResId = R.drawable.unhappy_untoggled,
                                categoryItems = feedbackCategories.filter { type.group == it.group }
                            )
                        }
                        DeliveryFeedbackType.NEGATIVE -> {
                            DeliveryFeedbackViewState(
                                doShowRatingTitle = false,
                                doShowCategoryTitleAndDescription = true,
                                categoryTitle = resourceProvider.getString(R.string.delivery_feedback_category_title_negative),
                                positiveImageResId = R.drawable.happy_untoggled,
                                negativeImageResId = R.drawable.unhappy_toggled,
                                categoryItems = feedbackCategories.filter { type.group == it.group }
                            )
                        }
                    }
                    // Recorded only here, after a successful load, so a failed load leaves the
                    // earlier sentiment, or null, in place.
                    selectedSentiment = type
                    viewStateSource.postValue(viewState)
                }
            }
    }

    /**
     * Cache first: switchIfEmpty subscribes to the fetch only when the cached Maybe completes
     * empty.
     */
    private fun getFeedbackCategories(): Single<Outcome<List<PostDeliveryFeedbackCategory>>> {
        return getCachedFeedbackCategories()
            .switchIfEmpty(fetchFeedbackItems())
    }

    /**
     * observeOn moves the result to the main thread before it is cached; an outcome with no value
     * is not cached, so the next tap fetches again.
     */
    private fun fetchFeedbackItems(): Single<Outcome<List<PostDeliveryFeedbackCategory>>> {
        return taskManager.getDeliveryItems()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { result ->
                result.value?.let { categories ->
                    cachedCategories = categories
                }
            }
    }

    /**
     * Reads the field once into a local so the null check and Outcome.success use the same list;
     * an empty Maybe means nothing is cached yet.
     */
    private fun getCachedFeedbackCategories(): Maybe<Outcome<List<PostDeliveryFeedbackCategory>>> {
        val categories = cachedCategories
        return if (categories != null) {
            Maybe.just(Outcome.success(categories))
        } else {
            Maybe.empty()
        }
    }

    companion object {
        private const val TAG = "DeliveryFeedbackViewModelDelegate"
    }
}
