package com.brarilio.android.telemetry.manager

import com.brarilio.android.core.AppType
import com.brarilio.android.telemetry.store.SignalRecorder
import com.brarilio.android.telemetry.store.WhitelistManager
import com.brarilio.android.telemetry.types.Logger
import com.brarilio.android.telemetry.types.LoggerType
import com.brarilio.android.telemetry.types.Signal
import com.brarilio.android.telemetry.types.SimpleSignal
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Main telemetry manager.
 */
internal class TelemetryManager(
    private var userId: String,
    private val deviceId: String,
    private val targetApp: AppType,
    private val telemetryRepository: WhitelistManager,
    private val loggingRepositories: Map<LoggerType, Logger>,
    private val telemetryDebugRepository: SignalRecorder
) {

    /**
     * A concurrent map, because setUserId can write here while buildEventAttributes copies it.
     * Null keys or values are rejected.
     */
    private val attributes = ConcurrentHashMap<String, Any>()

    /**
     * Fills the attributes shared by every event.
     */
    init {
        initAttributes()
    }

    /**
     * Builds the attributes of an event from the shared ones, the given ones and the event's result.
     */
    private fun buildEventAttributes( signal: Signal,
                                      success: Boolean,
                                      error: Throwable?,
                                      eventAttributes: () -> Map<String, Any>
                                    ): Map<String, Any> {
        // Later writes win, so custom values override shared ones and the fixed keys below
        // override both. For example, a custom "userId" replaces the shared one, but a custom
        // "eventName" is overwritten.
        val eventAttrs = LinkedHashMap<String, Any>()
        // The lambda runs once per tracked event, and only after at least one logger was resolved.
        val customAttrs = eventAttributes()
        eventAttrs.putAll(attributes)
        eventAttrs.putAll(customAttrs)
        eventAttrs["eventName"] = signal.name
        // Milliseconds since the epoch.
        eventAttrs["eventDate"] = Date().time
        if (success) {
            eventAttrs["Result"] = "succeeded"
        } else {
            eventAttrs["Result"] = "failed"
        }
        error?.run {
            eventAttrs["errorType"] = this::class.java.simpleName
            // A null message is stored as "", so the key is always present when there is an error.
            eventAttrs["errorMessage"] = this.message ?: ""
        }
        return eventAttrs
    }

    private fun initAttributes() {
        attributes["deviceId"] = deviceId
        attributes["targetApp"] = targetApp.type
        // An empty id leaves the key absent rather than storing "".
        if (userId.isNotEmpty()) {
            attributes["userId"] = userId
        }
    }

    /**
     * For a [SimpleSignal], returns all loggers if the current user is enabled, or an empty list otherwise.
     * For any other signal, returns the loggers enabled for its groups.
     */
    internal fun resolveLoggers(signal: Signal): List<Logger> {
        return when (signal) {
            // Simple signals are not filtered by group, only by user.
            is SimpleSignal -> {
                when (isUserEnabled()) {
                    true -> loggingRepositories.values.toList()
                    else -> emptyList()
                }
            }
            else -> {
                val parametersGroups = signal.groups
                val allLoggers = telemetryRepository.groupLoggers.orEmpty()
                // Groups with no entry in groupLoggers give null and are skipped. A logger listed
                // by two groups is added twice and gets the event twice.
                val enabledLoggers = parametersGroups.map { group -> allLoggers[group.name] }
                val enabledSinks: MutableList<Logger> = mutableListOf()
                enabledLoggers.forEach { logger ->
                    logger?.forEach { loggerType ->
                        loggingRepositories[loggerType]?.let { enabledSinks.add(it) }
                    }
                }
                enabledSinks
            }
        }
    }

    /**
     * @return true if the current user is whitelisted.
     */
    internal fun isUserEnabled() = if (userId.isNotEmpty()) telemetryRepository.whitelistedGroups.orEmpty().contains(userId) else false

    /**
     * Sends a record of a failed event to the transports.
     */
    fun trackFailure(signal: Signal, error: Throwable?, eventAttributes: () -> Map<String, Any>) {
        val loggers = resolveLoggers(signal)

        // Nothing to do if neither the user nor the signal's groups are tracked.
        if (loggers.isEmpty()) return

        // Built only after the empty check, so the caller's lambda is never evaluated for
        // untracked signals.
        val eventAttrs = buildEventAttributes(signal, false, error, eventAttributes)

        loggers.forEach { logger ->
            logger.logEvent(
                eventName = signal.name,
                eventAttributes = eventAttrs.toMap()
            )
        }
        // Reached only when at least one logger was resolved.
        telemetryDebugRepository.recordSignal(signal, eventAttrs.toMap())
    }

    /**
     * Sends record of a successful event to the transports.
     */
    fun trackSuccess(signal: Signal, eventAttributes: () -> Map<String, Any>) {
        val loggers = resolveLoggers(signal)

        // Nothing to do if neither the user nor the signal's groups are tracked.
        if (loggers.isEmpty()) return

        val eventAttrs = buildEventAttributes(signal = signal, success = true, error = null, eventAttributes = eventAttributes)

        loggers.forEach { logger ->
            logger.logEvent(
                eventName = signal.name,
                eventAttributes = eventAttrs.toMap()
            )
        }
        telemetryDebugRepository.recordSignal(signal, eventAttrs.toMap())
    }

    /**
     * Sets the user id for the overall logger
     */
    fun setUserId(userId: String) {
        this.userId = userId
        // Unlike initAttributes, an empty id is stored here too.
        attributes["userId"] = userId
        // Every configured logger is told, including ones no signal resolves to.
        loggingRepositories.forEach { it.value.logMessage(userId = userId) }
    }
}
