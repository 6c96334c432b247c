package com.brarilio.android.telemetry.types

/**
 * Pairs a signal with an attribute map that is already evaluated.
 */
data class SignalWithAttributes(
        val signal: Signal,
        val attributes: Map<String, Any>
)
