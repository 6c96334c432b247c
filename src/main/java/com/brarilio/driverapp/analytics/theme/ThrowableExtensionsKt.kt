/*
 * Gives a throwable's localized message, or falls back to text built from the throwable when that
 * message is null.
 */
package com.brarilio.driverapp.analytics.theme

inline fun Throwable.nonNullMessage(
    fallbackTransformation: ((Throwable) -> String) = { throwable ->
        "no message provided for throwable ${throwable::class.java.name}"
    }
): String {
    return this.localizedMessage ?: fallbackTransformation(this)
}
