package com.brarilio.android.telemetry.exceptions

/**
 * Exceptions thrown when the library cannot properly work.
 */
class TelemetryException(message: String): RuntimeException(message)
