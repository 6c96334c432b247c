/*
 * Replaces any error with an empty string list, discarding the error unlogged.
 */
package com.brarilio.driverapp.repositories

import io.reactivex.functions.Function

internal class EmptyStringListOnError : Function<Throwable, List<String>> {

    override fun apply(it: Throwable): List<String> {
        return emptyList()
    }
}
