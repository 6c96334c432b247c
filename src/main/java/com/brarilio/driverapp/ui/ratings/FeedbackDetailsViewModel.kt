/*
 * Loads the details of a selected feedback category and exposes them as two observable lists, tag
 * strings and dasher tips. selectCategory filters out incomplete states. loadCategoryDetails then
 * replaces any running request with a new one whose result is handled on the main scheduler. On
 * success it records telemetry and publishes whichever lists are present; on failure it records
 * the error message. The one disposable is shared across loads and disposed in onCleared, so no
 * result is handled after the model is cleared.
 */
package com.brarilio.driverapp.ui.ratings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.core.models.network.response.DasherTip
import com.brarilio.driverapp.core.telemetry.RatingsTelemetry
import com.brarilio.driverapp.delivery.DasherStateManager
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class FeedbackDetailsViewModel(
    private val dasherStateManager: DasherStateManager,
    private val ratingsTelemetry: RatingsTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Holds only the latest category request; a newer selection disposes the older one, so a slow
     * earlier response cannot overwrite the newer category's data.
     */
    private var disposable: Disposable? = null

    private val tagsData = MutableLiveData<List<String>>()
    val tags: LiveData<List<String>>
        get() = tagsData

    private val quotesData = MutableLiveData<List<DasherTip>>()
    val quotes: LiveData<List<DasherTip>>
        get() = quotesData

    override fun onCleared() {
        disposable?.dispose()
    }

    fun selectCategory(state: FeedbackCategoryItemState?) {
        // Both the state and its category type are required, because the type is the argument to
        // the tips request.
        if (state == null || state.categoryType == null) {
            return
        }
        loadCategoryDetails(state)
    }

    private fun loadCategoryDetails(state: FeedbackCategoryItemState) {
        disposable?.dispose()
        disposable =
            dasherStateManager.getDasherTips(state.categoryType)
                .observeOn(mainScheduler)
                .subscribe { tips ->
                    val response = tips.value
                    if (tips.isSuccess && response != null) {
                        // The last argument is true when the category has any good or bad count: 0
                        // good and 2 bad gives true, 0 and 0 gives false.
                        ratingsTelemetry.trackCategoryDetailsLoaded(
                            state.categoryName, state.goodCount, state.badCount,
                            (state.goodCount + state.badCount) > 0
                        )
                        val lookOutFor = response.lookOutFor
                        // A null list leaves the earlier value in the LiveData unchanged, and the
                        // same applies to the tips list below.
                        if (lookOutFor != null) {
                            tagsData.value = lookOutFor
                        }
                        val tipsFromDashers = response.tipsFromDashers
                        if (tipsFromDashers != null) {
                            quotesData.value = tipsFromDashers
                        }
                    } else {
                        // A failure whose error has no message is not reported to telemetry.
                        val message = tips.error.message
                        if (message != null) {
                            ratingsTelemetry.trackCategoryDetailsLoadFailed(
                                message
                            )
                        }
                    }
                }
    }
}
