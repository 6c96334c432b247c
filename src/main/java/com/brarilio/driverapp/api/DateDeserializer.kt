/*
 * Gson deserializer that turns a JSON date string into a java.util.Date with Joda-Time.
 * deserialize reads the element as a string. parseDate first tries a combined formatter built
 * lazily from datePatterns, then falls back to a formatter for seconds fractions of up to six
 * digits. Empty text yields null, and text that neither formatter accepts becomes a
 * JsonParseException.
 */
package com.brarilio.driverapp.api

import com.brarilio.android.logging.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Date
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder

class DateDeserializer : JsonDeserializer<Date> {

    companion object {
        /**
         * Ten accepted layouts. DefaultFormatterInitializer appends them as optional parsers in
         * this array order, so editing the array changes the combined formatter.
         */
        internal val datePatterns = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ",
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "hh:mma", "yyyy-MM-dd'T'HH:mm:ssZZZZZ")

        // built on first use from all of the patterns above
        private val formatterLazy = lazy(DefaultFormatterInitializer)
        private val formatterInstance: DateTimeFormatter
            get() = formatterLazy.value

        /**
         * Built eagerly: a date and time with no zone, a dot, then a fraction of the second
         * limited to six digits; with no zone in the pattern, Joda applies its default zone.
         */
        private val formatter: DateTimeFormatter = DateTimeFormatterBuilder().apply {
            this.appendPattern("yyyy-MM-dd'T'HH:mm:ss.")
            this.appendFractionOfSecond(0, 6)
        }.toFormatter()
    }

    override fun deserialize(json: JsonElement,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): Date? {
        return parseDate(extractString(json))
    }

    /**
     * Only ClassCastException and IllegalStateException from asString are logged at verbose level
     * and turned into null; any other runtime exception propagates.
     */
    private fun extractString(json: JsonElement): String? {
        return try {
            json.asString
        } catch (t: RuntimeException) {
            when (t) {
                is ClassCastException,
                is IllegalStateException -> Logger.verbose("DateDeserializer", "", t)
                else -> throw t
            }
            null
        }
    }

    /**
     * A null string, such as one returned by extractString after a caught exception, throws
     * NullPointerException; an empty string yields a null Date without any parsing.
     */
    private fun parseDate(dateString: String?): Date? {
        if (dateString == null) {
            throw NullPointerException("dateString mustn't be null")
        } else if (dateString.isEmpty()) {
            return null
        }

        return try {
            formatterInstance.parseDateTime(dateString).toDate()
        } catch (t: RuntimeException) {
            // UnsupportedOperationException is reported at once. IllegalArgumentException, Joda's
            // signal that the text didn't match, triggers the retry; other runtime exceptions
            // escape unchanged.
            when (t) {
                is UnsupportedOperationException -> {
                    throw JsonParseException(String.format("Not parsable date: \"%s\"", dateString), t)
                }
                is IllegalArgumentException -> {
                    try {
                        // retry with the fallback formatter
                        formatter.parseDateTime(dateString).toDate()
                    } catch (t: RuntimeException) {
                        when (t) {
                            is IllegalArgumentException,
                            is UnsupportedOperationException -> {
                                throw JsonParseException(String.format("Not parsable date: \"%s\"", dateString), t)
                            }
                            else -> throw t
                        }
                    }
                }

                else -> throw t
            }
        }
    }
}
