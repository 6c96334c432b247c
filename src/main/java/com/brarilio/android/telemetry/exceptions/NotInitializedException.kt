package com.brarilio.android.telemetry.exceptions

/**
 * Thrown when the telemetry library is used before it has been initialized.
 */
class NotInitializedException : Exception("Telemetry library not initialized.")
