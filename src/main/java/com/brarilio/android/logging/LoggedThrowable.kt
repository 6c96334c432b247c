/*
 * Wrapper that Logger.logError reports to delegates; Logger never throws it.
 */
package com.brarilio.android.logging

class LoggedThrowable(throwable: Throwable?, message: String?) : RuntimeException(message, throwable)
