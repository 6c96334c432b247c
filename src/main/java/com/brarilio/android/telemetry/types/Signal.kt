package com.brarilio.android.telemetry.types

/**
 * Base for all signals; name and groups are public, while description stays private.
 */
abstract class Signal(
    val name: String,
    private val description: String,
    val groups: Set<SignalGroup<*>>)
