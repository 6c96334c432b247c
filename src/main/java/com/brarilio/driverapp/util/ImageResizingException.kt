package com.brarilio.driverapp.util

/**
 * Class for an exception thrown from image resizing.
 *
 * @param message -The exception message.
 */
class ImageResizingException : RuntimeException {
    /**
     * Each constructor takes either a message or a cause, never both.
     */
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
