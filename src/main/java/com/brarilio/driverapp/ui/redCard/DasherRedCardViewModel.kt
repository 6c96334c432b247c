/*
 * Backs a mark-ready choice: requestMarkReady either posts the mark-ready signal at once or first
 * fetches a value from DasherStateManager.fetchLocale and posts it as the Dasher id, and
 * onMarkReadySuccess, when called, clears the manager's cache and posts the same mark-ready
 * signal. Observers read results only through the four LiveData getters, each backed by a private
 * MutableLiveData. At most one Rx subscription is kept in disposable, and onCleared disposes it.
 */
package com.brarilio.driverapp.ui.redCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.analytics.AnalyticsEvents
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class DasherRedCardViewModel : ViewModel {
    private val dasherStateManager: DasherStateManager;
    private val mainScheduler: Scheduler;
    /**
     * Holds only the latest fetch subscription; requestMarkReady replaces it and onCleared
     * disposes it.
     */
    private var disposable: Disposable? = null;
    private val markReadyEvent: MutableLiveData<Unit>;
    private val dasherIdEvent: MutableLiveData<String>;
    private val dismissEvent: MutableLiveData<Unit>;
    private val errorEvent: MutableLiveData<Throwable>;

    public constructor(
        dasherStateManager: DasherStateManager,
        mainScheduler: Scheduler
    ) {
        this.markReadyEvent = MutableLiveData<Unit>();
        this.dasherIdEvent = MutableLiveData<String>();
        this.dismissEvent = MutableLiveData<Unit>();
        this.errorEvent = MutableLiveData<Throwable>();
        this.dasherStateManager = dasherStateManager;
        this.mainScheduler = mainScheduler;
    }

    override fun onCleared() {
        disposable?.dispose();
    }

    fun requestMarkReady(markReady: Boolean) {
        AnalyticsEvents.registerPhysicalCardClick()

        if (markReady) {
            // Disposing the previous fetch first means a repeated tap leaves at most one result
            // pending, so an older, slower fetch cannot post after a newer one.
            disposable?.dispose();

            this.disposable = dasherStateManager.fetchLocale()
                .observeOn(this.mainScheduler)
                .subscribeBy { outcome ->
                        if (outcome.isSuccess && outcome.value != null) {
                            dasherIdEvent.postValue(outcome.value);
                        } else {
                            errorEvent.postValue(outcome.error);
                        }
                    };
        } else {
            markReadyEvent.postValue(Unit);
        }
    }

    fun onMarkReadySuccess() {
        // Clearing the cache before posting means any observer reacting to the mark-ready signal
        // finds the manager's cache already cleared.
        dasherStateManager.clearCache();

        markReadyEvent.postValue(Unit);
    }

    fun markRedCardDismissed() {
        AnalyticsEvents.orderPhysicalCardClick()

        dismissEvent.postValue(Unit);
    }

    fun getErrorLiveData(): LiveData<Throwable> {
        return this.errorEvent;
    }

    fun getDismissLiveData(): LiveData<Unit> {
        return this.dismissEvent;
    }

    fun getDasherIdLiveData(): LiveData<String> {
        return this.dasherIdEvent;
    }

    fun getMarkReadyLiveData(): LiveData<Unit> {
        return this.markReadyEvent;
    }
}
