/*
 * Wraps a map in a read-only lookup that returns null for absent keys. The class is open for
 * subclassing.
 */
package com.brarilio.driverapp.core.models.enums

open class LookupTable<K, V>(valueMap: Map<K, V>) {
    private val map: Map<K, V> = valueMap

    fun lookup(k: K): V? {
        return map[k]
    }
}
