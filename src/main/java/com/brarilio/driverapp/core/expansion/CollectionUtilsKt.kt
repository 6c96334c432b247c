@file:JvmName("CollectionUtilsKt")

package com.brarilio.driverapp.core.expansion

/**
 * Returns a list containing [element] at the last position.
 */
fun <T> plusElement(list: List<T>, element: T): List<T> {
    val result = ArrayList<T>(list)
    result.add(element)
    return result
}

/**
 * Returns the first element matching the given [predicate], or null if there is none.
 */
inline fun <T> firstMatching(items: Iterable<T>, predicate: (T) -> Boolean): T? {
    // Stops at the first match, so later elements are never tested; an empty iterable yields null.
    for (element in items) if (predicate(element)) return element
    return null
}

/**
 * Returns a list containing only elements matching the given [preFilter] predicate, each transformed by [mapper].
 */
inline fun <T, U> filterThenMap(list: List<T>, preFilter: (T) -> Boolean, mapper: (T) -> U): List<U> {
    // Filters first, so mapper runs only on kept elements.
    return list.filter(preFilter).map(mapper)
}
