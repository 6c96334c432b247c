/*
 * Unchecked exception for image failures, built from a message or a cause.
 */
package com.brarilio.driverapp.analytics

class ImageException : RuntimeException {
    constructor(message: String) : super(message)

    constructor(throwable: Throwable) : super(throwable)
}
