/*
 * Runs a spoofing check for the UI and publishes the result, an error flag and a lockout event
 * through LiveData. runDetection clears the error flag, counts the attempt and either starts the
 * detector's Single or emits a lockout. The subscription belongs to a CompositeDisposable that is
 * cleared together with the ViewModel.
 */
package com.brarilio.driverapp.ui.fraud

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.delivery.SpoofingDetector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class FraudDetectionViewModel(
    private val detector: SpoofingDetector
) : ViewModel() {

    // LiveData exposed by the ViewModel
    private val detectionResultLiveData = MutableLiveData<Boolean>()
    val detectionResult: LiveData<Boolean> = detectionResultLiveData

    private val lockoutEventLiveData = MutableLiveData<OneTimeEvent<Boolean>>()
    val lockoutEvent: LiveData<OneTimeEvent<Boolean>> = lockoutEventLiveData

    private val errorLiveData = MutableLiveData<Boolean>()
    val errorState: LiveData<Boolean> = errorLiveData

    // To prevent user from spamming the detection after the third check
    private var attemptCount = 0
    // RxJava disposables
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Cancels any detection still running so it cannot write to LiveData after the ViewModel
        // is cleared.
        disposables.dispose()
    }

    fun runDetection() {
        errorLiveData.value = false

        // First call: count 1, detection runs; second: 2, runs; third: 3, so the count resets to 0
        // and only a lockout is emitted, and the cycle repeats.
        if (++attemptCount >= 3) {
            attemptCount = 0
            lockoutEventLiveData.value = OneTimeEvent(false)
        } else {
            // The detector runs on the io scheduler and results are delivered on the main thread,
            // so setting .value is allowed.
            disposables += detector.observeEmulationOutcome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Runs before the onError logger below.
                    errorLiveData.value = true
                }
                .subscribeBy(
                    onError = { e -> Logger.logException(e) },
                    onSuccess = {
                        detectionResultLiveData.value =
                            it.value ?: true
                    }
                )
        }
    }
}
