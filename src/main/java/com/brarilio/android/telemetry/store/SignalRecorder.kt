/*
 * Stores each recorded signal with its attributes in a bounded RecentSignalCache keyed by
 * System.nanoTime(), then emits a success status on a BehaviorSubject. The BehaviorSubject replays
 * the latest status to any new subscriber, and the signal is stored before the status is emitted.
 */
package com.brarilio.android.telemetry.store

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.telemetry.types.Signal
import com.brarilio.android.telemetry.types.SignalWithAttributes
import io.reactivex.subjects.BehaviorSubject

internal class SignalRecorder(debuggingLogCacheSize: Int = 100) {

    /**
     * Emits a status each time a signal is recorded.
     */
    private val signalSubject: BehaviorSubject<OutcomeStatus> = BehaviorSubject.create()

    private val events = RecentSignalCache.create(debuggingLogCacheSize)

    fun recordSignal(signal: Signal, attributeMap: Map<String, Any>) {
        events[System.nanoTime()] = SignalWithAttributes(signal, attributeMap)
        signalSubject.onNext(OutcomeStatus.success())
    }
}
