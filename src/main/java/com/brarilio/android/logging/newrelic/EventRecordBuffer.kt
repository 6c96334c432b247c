/*
 * Keeps at most the 100 latest events, and add and drain synchronize on the buffer itself.
 */
package com.brarilio.android.logging.newrelic

internal class EventRecordBuffer {

    companion object {
        private const val capacity = 100
    }

    private val records: ArrayList<EventRecord> = ArrayList(capacity)
    private var nextIndex: Int = 0

    fun add(record: EventRecord) {
        synchronized(this) {
            // Once full, wrap around and overwrite the oldest entries
            if (nextIndex < records.size) {
                records[nextIndex] = record
            } else {
                records.add(nextIndex, record)
            }
            // Wraps to 0 at 100. The list is full by then, so the 101st add replaces the first
            // record.
            nextIndex = (nextIndex + 1) % capacity
        }
    }

    fun drain(): List<EventRecord> {
        synchronized(this) {
            nextIndex = 0
            // Returns a copy, so the caller can iterate while new events arrive.
            val output = records.toList()
            records.clear()
            return output
        }
    }
}
