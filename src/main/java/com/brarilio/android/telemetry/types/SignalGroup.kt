package com.brarilio.android.telemetry.types

/**
 * Named group whose type parameter T is unused in its body and ties it to one signal kind.
 */
data class SignalGroup<T>(val name: String, val description: String)
