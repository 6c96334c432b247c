/*
 * Backs a congratulations screen. Once the view exists, it subscribes to the dasher state and
 * turns the dasher's name into a formatted title, which it publishes through title. The result
 * property carries a one-time event when the user taps through. The subscription lives in one
 * CompositeDisposable that is cleared with the ViewModel, and both user-facing steps also fire an
 * analytics event.
 */
package com.brarilio.driverapp.ui.dashsettings.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class CongratsViewModel
(
    private val dasherStateManager: DasherStateManager,
    private val resourceProvider: ResourceProvider
) : ViewModel()
{

    private val titleLiveData = MutableLiveData<String>()
    val title: LiveData<String>
        get() = titleLiveData

    private val resultLiveData = MutableLiveData<OneTimeEvent<Any?>>()
    val result: LiveData<OneTimeEvent<Any?>>
        get() = resultLiveData

    // Holds the dasher-state subscription so onCleared can dispose of it.
    private val disposables = CompositeDisposable()

    override fun onCleared()
    {
        disposables.clear()
    }

    fun onViewCreated()
    {
        disposables.add(dasherStateManager.getDasherState().observeOn(AndroidSchedulers.mainThread()).subscribeBy(CongratsErrorLogger) { dasher ->
            val name = dasher.localizedNames?.formalNameAbbreviated?.takeIf { it.isNotBlank() } ?: dasher.firstName
            val title = resourceProvider.getFormattedString(R.string.dasher_rewards_congrats_title_format, name)
            titleLiveData.postValue(title)
        })
        AnalyticsEvents.rewardsTopDasherModalShown()
    }

    fun clearResult()
    {
        // Posts a wrapped null so observers of result get one event with no payload.
        resultLiveData.postValue(OneTimeEvent(null))
        AnalyticsEvents.rewardsTopDasherModalTappedSeeYourRewardsButton()
    }

    // Serves as the subscription's error handler. A failing dasher-state stream is logged instead
    // of going unhandled, and no title is posted.
    private object CongratsErrorLogger : Function1<Throwable, Unit>
    {
        override fun invoke(onError: Throwable)
        {
            Logger.logException(onError)
        }
    }
}
