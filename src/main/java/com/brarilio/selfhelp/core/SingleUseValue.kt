/*
 * Wraps a value so the first take() returns it and every later take() returns null, letting only
 * one consumer act on it. Equality compares both the value and the consumed flag, so a taken and
 * an untaken wrapper holding equal values are unequal.
 */
package com.brarilio.selfhelp.core

/**
 * A class for values that we want consumers of to process only once
 */
open class SingleUseValue<out T>(private val value: T?) {

    private var consumed = false

    fun take(): T? = when (consumed) {
        true -> null
        false -> {
            consumed = true
            value
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison means a subclass instance never equals a base-class one.
        if (other == null || SingleUseValue::class != other::class) return false

        other as SingleUseValue<*>

        if (value != other.value) return false
        if (consumed != other.consumed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + consumed.hashCode()
        return result
    }
}
