package com.brarilio.android.telemetry.newrelic

/**
 * A fixed 100 element circular buffer when dealing with storing data that cannot be recorded by New Relic and
 * recording them when the right time comes.
 */
internal class EventBuffer {
    private var writeIndex = 0
    private val buffer = ArrayList<EventRecord>(100)

    /**
     * Appends the given record to this buffer. Once the buffer is full, overwrites the oldest record.
     */
    fun add(record: EventRecord) = synchronized(this) {
        // Grows to 100 entries, then overwrites by slot. For example, the 101st record replaces
        // slot 0.
        if (writeIndex < buffer.size) buffer[writeIndex] = record else buffer.add(record)
        writeIndex = (writeIndex + 1) % 100
    }

    /**
     * Drains this buffer by dumping it completely into the returned list.
     */
    fun drain(): List<EventRecord> = synchronized(this) {
        // After a wrap, drain returns slot order, not arrival order.
        writeIndex = 0
        buffer.toList().also { buffer.clear() }
    }
}
