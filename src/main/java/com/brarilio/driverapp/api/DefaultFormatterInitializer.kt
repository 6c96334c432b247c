/*
 * Lazy initializer for DateDeserializer's combined formatter. Each pattern in datePatterns
 * contributes only its parser, added as an optional element, so the result can parse but not
 * print.
 */
package com.brarilio.driverapp.api

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder

// builds one formatter that accepts any of the supported date patterns
internal object DefaultFormatterInitializer : Function0<DateTimeFormatter> {
    override fun invoke(): DateTimeFormatter =
        DateTimeFormatterBuilder().let { builder ->
            DateDeserializer.datePatterns.forEach {
                builder.appendOptional(DateTimeFormat.forPattern(it).parser)
            }
            builder.toFormatter()
        }
}
