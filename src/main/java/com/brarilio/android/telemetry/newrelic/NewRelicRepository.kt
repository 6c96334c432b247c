package com.brarilio.android.telemetry.newrelic

import com.brarilio.android.telemetry.types.Logger
import com.newrelic.agent.android.NewRelic
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * New Relic Repository
 */
internal class NewRelicRepository: Logger {

    private val eventBuffer = EventBuffer()
    /**
     * Records the event with New Relic, buffering it if that fails and flushing the buffer once it succeeds.
     */
    override fun logEvent(eventName: String, eventAttributes: Map<String, Any>) {
        // A false return buffers the event. The buffer is only drained by a later success.
        if (!NewRelic.recordCustomEvent("Android", eventName, eventAttributes)) {
            eventBuffer.add(EventRecord(eventName, eventAttributes))
            return
        }

        // Buffered events are resent only when a subsequent event records successfully.
        eventBuffer.drain()
            .takeIf(List<EventRecord>::isNotEmpty)
            ?.let { Single.just(it) }
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(EventFlushConsumer)
    }

    /**
     * Sets the user id on New Relic.
     */
    override fun logMessage(userId: String) {
        // Before New Relic starts, the id is dropped, not buffered.
        if (NewRelic.isStarted()) {
            // Empty user ids are not sent.
            if (userId.isNotEmpty()) {
                NewRelic.setUserId(userId)
            }
        }
    }

    private object EventFlushConsumer: Consumer<List<EventRecord>> {
        override fun accept(events: List<EventRecord>) {
            // Return values are ignored here, so a resent event that fails again is lost.
            events.forEach { (eventName, eventAttributes) ->
                NewRelic.recordCustomEvent("Android", eventName, eventAttributes)
            }
        }
    }
}
