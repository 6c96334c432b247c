package com.brarilio.driverapp.analytics

/**
 * Used as a wrapper for data that represents an event.
 */
class OneTimeEvent<out T>(private val content: T) {

    /**
     * Starts false and, once set, never returns to false.
     */
    private var handled = false

    /**
     * Returns whether the content was already handled and marks it as handled.
     */
    fun consumeHandledState(): Boolean = handled.also {
        // Returns the previous flag and marks the event handled: the first call gives false, every
        // later call gives true.
        getContentIfNotHandled()
    }

    val isHandled: Boolean
        get() = handled

    /**
     * Returns the content, even if its already been handled.
     */
    fun peekContent(): T = content

    /**
     * The property form of getContentIfNotHandled that the Kotlin screens read.
     */
    @get:JvmName("takeContentIfNotHandled")
    val contentIfNotHandled: T?
        get() = getContentIfNotHandled()

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content. Later calls return null, even when T is
        // nullable.
        val result: T? = if (handled) null else content
        handled = true
        return result
    }
}
