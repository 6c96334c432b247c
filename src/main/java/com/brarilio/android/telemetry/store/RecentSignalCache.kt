/*
 * A size-bounded map of recent signals in insertion order: after each put, removeEldestEntry drops
 * the oldest entry once size exceeds capacity, so with capacity 100 the 101st put evicts the
 * first. The private constructor forces use of create, which wraps the cache in a synchronized
 * map.
 */
package com.brarilio.android.telemetry.store

import com.brarilio.android.telemetry.types.SignalWithAttributes
import java.util.Collections
import java.util.LinkedHashMap

class RecentSignalCache private constructor(private val capacity: Int) :
    LinkedHashMap<Long, SignalWithAttributes>(capacity) {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long, SignalWithAttributes>): Boolean =
        size > capacity

    companion object CacheFactory {
        fun create(debuggingLogCacheSize: Int): MutableMap<Long, SignalWithAttributes> =
            Collections.synchronizedMap(RecentSignalCache(debuggingLogCacheSize))
    }
}
