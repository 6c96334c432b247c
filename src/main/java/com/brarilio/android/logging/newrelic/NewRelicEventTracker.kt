/*
 * Turns telemetry, error events and critical events into New Relic custom events, and has empty
 * bodies for plain logs, exceptions and metadata. Each event method copies the caller's attributes
 * and adds fixed keys such as targetApp, eventName and, once known, userId. It then hands the map
 * to submitEvent. When the agent rejects an event, the event goes into a bounded buffer, and the
 * next accepted event drains that buffer and replays its contents on an IO thread. The user id is
 * kept in this tracker and pushed to the agent while it is running.
 */
package com.brarilio.android.logging.newrelic

import com.brarilio.android.logging.LoggerDelegate
import com.newrelic.agent.android.NewRelic
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class NewRelicEventTracker(private val targetApp: String) : LoggerDelegate {

    private val eventBuffer = EventRecordBuffer()
    /**
     * An empty value means no user is known yet, and events then leave out the userId key.
     */
    private var userId: String = ""

    override fun logDebug(tag: String, logMessage: String) {
        /* no-op */
    }

    override fun logInfo(tag: String, logMessage: String) {
        /* no-op */
    }

    override fun logWarning(tag: String, logMessage: String) {
        /* no-op */
    }

    override fun logError(tag: String, logMessage: String) {
        /* no-op */
    }

    override fun logVerbose(tag: String, logMessage: String) {
        /* no-op */
    }

    override fun logThrowable(throwable: Throwable) {
        /* no-op */
    }

    override fun logException(throwable: Throwable) {
        /* no-op */
    }

    override fun recordData(key: String, data: Map<String, String>) {
        /* no-op */
    }

    override fun recordEvent(
        eventName: String,
        success: Boolean,
        eventAttributes: () -> Map<String, String>
    ) {
        val inAttributes = eventAttributes()
        val outAttributes = HashMap<String, String>(4 + inAttributes.size)
        for ((key, value) in inAttributes) {
            outAttributes[key] = value
        }
        // Fixed keys are set after the caller's, so a caller attribute named Result, targetApp or
        // eventName is overwritten.
        outAttributes["Result"] = if (success) "succeeded" else "failed"
        outAttributes["targetApp"] = targetApp
        outAttributes["eventName"] = eventName
        if (userId.isNotEmpty()) {
            outAttributes["userId"] = userId
        }

        submitEvent("Telemetry", outAttributes)
    }

    override fun logEventWithError(
        eventName: String,
        error: Throwable,
        eventAttributes: () -> Map<String, String>
    ) {
        val inAttributes = eventAttributes()
        val outAttributes = HashMap<String, String>(6 + inAttributes.size)
        for ((key, value) in inAttributes) {
            outAttributes[key] = value
        }
        outAttributes["Result"] = "failed"
        outAttributes["targetApp"] = targetApp
        // Short class name, e.g. "IOException"; a null message becomes an empty string.
        outAttributes["errorType"] = error::class.java.simpleName
        outAttributes["eventName"] = eventName
        outAttributes["errorMessage"] = error.message ?: ""
        if (userId.isNotEmpty()) {
            outAttributes["userId"] = userId
        }

        submitEvent("Telemetry", outAttributes.toMap())
    }

    override fun logEvent(eventName: String, eventAttributes: () -> Map<String, String>) {
        val inAttributes = eventAttributes()
        // Only logEvent re-syncs the id, so a user set before the agent started is applied here
        // once the agent is running.
        syncUserId()

        val outAttributes = HashMap<String, String>(2 + inAttributes.size)
        for ((key, value) in inAttributes) {
            outAttributes[key] = value
        }

        // An empty name is left out instead of being sent as an empty value.
        if (eventName.isNotEmpty()) {
            outAttributes["eventName"] = eventName
        }

        if (userId.isNotEmpty()) {
            outAttributes["userId"] = userId
        }

        outAttributes["targetApp"] = targetApp

        submitEvent("CriticalEvent", outAttributes)
    }

    // Buffers the event if New Relic rejects it; otherwise replays any buffered events
    private fun submitEvent(eventName: String, attributes: Map<String, Any>) {
        // recordCustomEvent returns false when the event is not accepted, with "Android" as the
        // event type.
        if (!NewRelic.recordCustomEvent("Android", eventName, attributes)) {
            eventBuffer.add(EventRecord(eventName, attributes))
        } else {
            val bufferedEvents = eventBuffer.drain()
            if (bufferedEvents.isNotEmpty()) {
                // Replay runs on the IO scheduler, off the caller's thread.
                Single.just(bufferedEvents)
                    .subscribeOn(Schedulers.io())
                    .subscribe(EventFlusher)
            }
        }
    }

    override fun setUser(userId: String, userEmail: String) {
        // An empty id keeps the previous one, and the email is not used here.
        if (userId.isNotEmpty()) {
            this.userId = userId
        }
        syncUserId()
    }

    private fun syncUserId() {
        if (NewRelic.isStarted() && userId.isNotEmpty()) {
            NewRelic.setUserId(userId)
        }
    }

    private object EventFlusher : Consumer<List<EventRecord>> {
        override fun accept(events: List<EventRecord>) {
            for (event in events) {
                NewRelic.recordCustomEvent("Android", event.eventName, event.eventAttributes)
            }
        }
    }
}
