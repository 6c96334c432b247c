/*
 * RuntimeException that forwards a nullable message and cause as given; both must be passed, since
 * neither has a default.
 */
package com.brarilio.driverapp.core.exceptions

class UnassignmentException(
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause)
