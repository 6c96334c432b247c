/*
 * Gson adapter that converts between java.util.Date and a JSON number.
 */
package com.brarilio.android.telemetry.iguazu.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Date

// Serializes dates as epoch milliseconds.
internal class LongDateTypeAdapter : TypeAdapter<Date>() {

    override fun read(reader: JsonReader?): Date? {
        // A null reader gives null instead of reading a token.
        return reader?.nextLong()?.let { time -> Date(time) }
    }

    override fun write(writer: JsonWriter?, date: Date?) {
        // value() returns the writer, so this branch runs for a null date or a null writer; for
        // example, a Date of 1000 ms writes 1000.
        if (date == null || writer?.value(date.time) == null) {
            writer?.nullValue()
        }
    }
}
