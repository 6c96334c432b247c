package com.brarilio.android.telemetry.exceptions

/**
 * Thrown when [exceptionName] is missing but required for Firebase Analytics.
 */
data class MissingPermissionException(private val exceptionName: String)
    : RuntimeException("$exceptionName is required for Firebase Analytics") {

    /**
     * Prints only the name, without the exception message.
     */
    override fun toString(): String = "MissingPermission(exceptionName=$exceptionName)"
}
