/*
 * Holds a named trace plus its attributes; equality and hashing use only key, while traceId, a
 * random UUID per instance, is what repositories use to find their backend handle.
 */
package com.brarilio.android.performance

import java.util.UUID

class PerformanceTrace(val key: String) {
    var traceId: String = UUID.randomUUID().toString()
    val attributes: MutableMap<String, String> = mutableMapOf()

    fun putAttribute(key: String, value: String) {
        attributes[key] = value
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is PerformanceTrace) {
            false
        } else key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "Trace(key=$key)"
    }
}
