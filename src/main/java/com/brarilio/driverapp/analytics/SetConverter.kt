/*
 * Converts between string and integer sets in both directions, and LinkedHashSet keeps the input's
 * iteration order.
 */
package com.brarilio.driverapp.analytics

object SetConverter {

    @JvmStatic
    fun toIntegerSet(strings: Set<String>): Set<Int> {
        val integers = LinkedHashSet<Int>()
        for (`val` in strings) {
            // Unparsable entries are silently dropped. "01" and "1" both become 1 and collapse
            // into one entry.
            try {
                integers.add(Integer.parseInt(`val`))
            } catch (ignored: NumberFormatException) {
            }
        }
        return integers
    }

    @JvmStatic
    fun toStringSet(integers: Set<Int>): Set<String> {
        val strings = LinkedHashSet<String>()
        for (`val` in integers) {
            strings.add(Integer.toString(`val`))
        }
        return strings
    }
}
