/*
 * Holds the debug screen's state and actions for DebugSettingsFragment. The two flags are read
 * from DebugConfigManager once, when the view model is built, and exposed as read-only LiveData.
 * The setters write straight to the manager. Deleting deliveries runs as an Rx stream whose result
 * becomes a one-shot toast or snackbar message. Auth errors are pushed into the injected subject.
 */
package com.brarilio.driverapp.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.appstart.exceptions.UnauthorizedException
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.delivery.DebugConfigManager
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

class DebugPanelViewModel(
    private val debugManager: DebugConfigManager,
    private val unAuthorizedNetworkResponseEventsSubject: Subject<OutcomeStatus>,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Holds only the delete-deliveries subscription, which onCleared disposes so an unfinished
     * delete stops reporting.
     */
    private val disposables = CompositeDisposable()

    private val _toastMessage: MutableLiveData<OneTimeEvent<String>> = MutableLiveData()
    private val _snackbarMessage: MutableLiveData<OneTimeEvent<String>> = MutableLiveData()
    private val _authErrorEvent: MutableLiveData<OneTimeEvent<Any?>> = MutableLiveData()

    private val _emulationEnabled: MutableLiveData<Boolean> = MutableLiveData()
    private val _geoSpoofingEnabled: MutableLiveData<Boolean> = MutableLiveData()

    val toastMessage: LiveData<OneTimeEvent<String>>
        get() = _toastMessage
    val snackbarMessage: LiveData<OneTimeEvent<String>>
        get() = _snackbarMessage
    val authErrorEvent: LiveData<OneTimeEvent<Any?>>
        get() = _authErrorEvent

    val emulationEnabled: LiveData<Boolean>
        get() = _emulationEnabled
    val geoSpoofingEnabled: LiveData<Boolean>
        get() = _geoSpoofingEnabled

    /**
     * These LiveData are set only here. The setters below do not update them, so after start-up
     * each checkbox keeps whatever state the user gives it.
     */
    init {
        _emulationEnabled.value = debugManager.isFraudCheckEnabled
        _geoSpoofingEnabled.value = debugManager.isFraudCheckOverridden
    }

    fun setEmulationEnabled(enabled: Boolean) {
        debugManager.setFraudCheckEnabled(enabled)
    }

    fun setGeoSpoofingEnabled(enabled: Boolean) {
        debugManager.setFraudCheckOverride(enabled)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * The status is handled on mainScheduler. A successful status posts the toast text, and any
     * other status posts the snackbar text.
     */
    fun deleteDeliveries() {
        disposables.add(
            debugManager.deleteDeliveries()
                .observeOn(mainScheduler)
                .subscribe { status ->
                    if (status.isSuccess) {
                        _toastMessage.postValue(OneTimeEvent("Deliveries Deleted"))
                    } else {
                        _snackbarMessage.postValue(OneTimeEvent("Failed to delete deliveries"))
                    }
                }
        )
    }

    /**
     * Each call emits one error OutcomeStatus that wraps a new UnauthorizedException. Nothing is
     * stored in this view model.
     */
    fun generateAuthErrors() {
        unAuthorizedNetworkResponseEventsSubject.onNext(OutcomeStatus.error(UnauthorizedException()))
    }

    /**
     * Posts an event with null content. The fragment's authErrorEvent observer reacts to this
     * event, which is how the theme samples button opens the theme attribute screen.
     */
    fun resetAuthErrorEvent() {
        _authErrorEvent.postValue(OneTimeEvent(null))
    }
}
