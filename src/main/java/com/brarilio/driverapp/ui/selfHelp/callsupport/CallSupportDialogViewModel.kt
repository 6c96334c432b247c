/*
 * Turns a support-call request into an event that carries the support phone number, and reports
 * telemetry for the call-support dialog. The dialog calls onViewCreated once its view exists and
 * requestSupportCall on each click. requestSupportCall waits for the state stream and posts the
 * outcome to callPhone on mainScheduler. The number itself comes from AppUtils; the state only
 * decides whether the number or null is posted.
 */
package com.brarilio.driverapp.ui.selfHelp.callsupport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AppUtils
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry
import com.brarilio.driverapp.delivery.DasherStateManager
import io.reactivex.Scheduler
import io.reactivex.disposables.SerialDisposable

class CallSupportDialogViewModel(
    private val dasherStateManager: DasherStateManager,
    private val dasherReportStoreClosedTelemetry: DasherReportStoreClosedTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val callPhoneLiveData = MutableLiveData<Event<String?>>()
    val callPhone = callPhoneLiveData as LiveData<Event<String?>>

    /**
     * set disposes the subscription held before, so repeated clicks leave only the latest lookup
     * subscribed.
     */
    private val disposables = SerialDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun onViewCreated() {
        dasherReportStoreClosedTelemetry.reportScreenShown(
            DasherReportStoreClosedTelemetry.StoreClosedSource.CALL_SUPPORT_DIALOG
        )
    }

    fun requestSupportCall() {
        dasherReportStoreClosedTelemetry.reportAction(
            DasherReportStoreClosedTelemetry.StoreClosedSource.CALL_SUPPORT_DIALOG,
            DasherReportStoreClosedTelemetry.StoreClosedAction.CALL
        )
        // Telemetry is reported before the lookup starts, so the call action is recorded even if
        // the lookup later fails.
        disposables.set(
            dasherStateManager.dasherStateOrError
                .observeOn(mainScheduler)
                .subscribe {
                    val dasher = it.value
                    // The event carries the support number; null content means the lookup failed or
                    // returned no dasher.
                    if (it.isSuccess && dasher != null) {
                        callPhoneLiveData.postValue(Event(AppUtils.getSupportPhoneNumber()))
                    } else {
                        callPhoneLiveData.postValue(Event(null))
                        Logger.logError(it.error, "Failed to create support phone intent")
                    }
                }
        )
    }
}
