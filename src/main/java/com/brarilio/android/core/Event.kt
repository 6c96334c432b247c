package com.brarilio.android.core

/**
 * An Event wraps a value which should be handled only once which will make it perfect for one-off input events such
 * as SnackBars/Toasts. In addition to the [getContentIfNotHandled], other method, [peekValue], is available to access
 * the value without effecting the consumption status.
 */
class Event<out T>(
    /**
     * The wrapped value.
     */
    private val value: T,
) {
    /**
     * Set once and never reset; peekValue ignores it.
     */
    private var consumed = false

    /**
     * Returns whether the value had already been consumed, and marks it as consumed.
     */
    fun wasConsumed(): Boolean {
        // Read before getContentIfNotHandled sets consumed, so the first call returns false and
        // every later call returns true.
        val wasConsumed = consumed
        getContentIfNotHandled()
        return wasConsumed
    }

    /**
     * Return `true` if the value has been consumed.
     */
    fun isConsumed(): Boolean = consumed

    /**
     * Whether the value has been consumed. Unlike wasConsumed(), reading it does not consume the value.
     */
    val wasConsumed: Boolean
        get() = consumed

    /**
     * Returns the value of the Event.
     */
    fun peekValue(): T = value

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            value
        }
    }
}
