/*
 * Drives the insights sheet through two LiveData streams. initFromArguments publishes the
 * parcelled view state, or logs an error and posts a dismiss event when it is missing. onGotIt
 * stores a sync date through the repository, posts the same dismiss event and records an analytics
 * tap. Values are set with postValue, so observers receive them on the main thread later.
 */
package com.brarilio.driverapp.ui.earnings.insights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.extras.ParcelableBundle
import com.brarilio.driverapp.delivery.OrderRepository
import com.brarilio.driverapp.util.DateHelper
import java.util.Date

class EarningsInsightsViewModel(private val bankAccountManager: OrderRepository) : ViewModel() {
    private val viewStateLiveData = MutableLiveData<EarningsInsightsViewState>()
    private val eventLiveData = MutableLiveData<Event<Any?>>()

    fun getViewState(): LiveData<EarningsInsightsViewState> = viewStateLiveData
    fun getDismissEvent(): LiveData<Event<Any?>> = eventLiveData

    fun onGotIt(tag: Any?) {
        // A Date tag, such as the state's updatedAt, is stored as is; null or any other type falls
        // back to the current date.
        val lastSync = if (tag is Date) {
            tag
        } else {
            DateHelper.getCurrentDate()
        }

        bankAccountManager.setLastSync(lastSync)
        // The event has no payload; the fragment reacts only to its arrival.
        eventLiveData.postValue(Event(null))
        AnalyticsEvents.tapEarningsInsight()
    }

    internal fun initFromArguments(bundle: ParcelableBundle) {
        val viewState = bundle.getParcelable<EarningsInsightsViewState>("earnings-insights-view-state")
        if (viewState != null) {
            viewStateLiveData.postValue(viewState)
            AnalyticsEvents.viewEarningsInsight(viewState.title)
        } else {
            val exception = IllegalStateException("EarningsInsights can't be displayed without view-state")
            Logger.logError(exception)

            // nothing to show, so close the sheet
            eventLiveData.postValue(Event(null))
        }
    }
}
