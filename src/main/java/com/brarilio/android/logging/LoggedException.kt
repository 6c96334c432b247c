/*
 * Wrapper that Logger.logException reports, and throws when debug is on.
 */
package com.brarilio.android.logging

class LoggedException(throwable: Throwable?, message: String?) : RuntimeException(message, throwable)
