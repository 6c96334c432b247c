package com.brarilio.android.telemetry.common

import com.brarilio.android.telemetry.types.Logger

/**
 * If we need a no-op we can just give back this no-op repo.
 */
internal class NoOpRepository: Logger {
    /**
     * Drops the event.
     */
    override fun logEvent(eventName: String, eventAttributes: Map<String, Any>) {
    }

    /**
     * Ignores the user id.
     */
    override fun logMessage(userId: String) {
    }

    /**
     * Empty; it lets extension functions be declared on NoOpRepository.Companion.
     */
    companion object
}
